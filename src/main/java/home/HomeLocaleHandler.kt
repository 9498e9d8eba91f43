/*
 * Writes each Localization delivered to it into the home state, leaving the rest of the state as
 * it was.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import cp.LocalizationRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import lq.Localization

/** Puts the strings of the user's language into the home state. */
class HomeLocaleHandler(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") localizationRepository: LocalizationRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (Localization) -> Unit {
    override suspend fun invoke(localization: Localization) {
        // update applies the copy atomically, so changes made to the state at the same time are
        // not lost.
        model.mutableState.update { it.copy(localization = localization) }
    }
}
