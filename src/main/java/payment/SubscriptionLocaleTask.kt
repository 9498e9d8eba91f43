/*
 * Collects the localization flow and puts each new set of strings into the screen state as it
 * arrives.
 */
package payment

import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import cp.LocalizationRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Keeps the screen's strings in the user's language; the phone's country code starts from them. */
class SubscriptionLocaleTask(
    private val viewModel: SubscriptionDetailViewModel,
    private val localizationRepository: LocalizationRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes, so nothing after it in the same coroutine
        // runs while strings keep coming.
        localizationRepository.strings.collect { strings ->
            viewModel.mutableState.update {
                // currencyCode is derived from the strings only while it is empty; once set, later
                // languages leave it unchanged.
                it.copy(localization = strings, currencyCode = it.currencyCode.ifEmpty { localizationRepository.countryCodeFor(strings) })
            }
        }
    }
}
