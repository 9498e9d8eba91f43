/*
 * Fetches the picked plan once through the view model's plan repository and writes it, or its
 * error message, into the screen state.
 */
package payment

import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the picked plan, with its first payment method chosen. */
class SubscriptionLoadTask(
    private val viewModel: SubscriptionDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches clear isLoading, so the screen leaves loading whether the fetch worked or
        // not.
        when (val result = viewModel.planRepository.getPlan()) {
            is f8.Failure -> viewModel.mutableState.update { it.copy(isLoading = false, error = result.error.message.orEmpty()) }
            is f8.Success -> viewModel.mutableState.update {
                // The first payment method is copied with isSelected set; a plan with no methods
                // leaves selectedPaymentMethod null, and the plan itself is stored as received.
                it.copy(
                    isLoading = false,
                    plan = result.value,
                    selectedPaymentMethod = result.value.lstPaymentMethodUiModel.firstOrNull()?.copy(isSelected = true)
                )
            }
        }
    }
}
