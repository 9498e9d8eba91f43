/*
 * Collects the billing wrapper's purchases; for each one it rebuilds the payment details from the
 * view model and records the subscription at the backend.
 */
package payment

import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Hands each store purchase to the backend and acknowledges it once the backend has it. */
class SubscriptionSyncTask(
    private val viewModel: SubscriptionDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Purchases are handled one at a time in order: the next waits until this one's backend
        // call and acknowledgement finish.
        viewModel.billingClientWrapper.purchases.collect { purchase ->
            val details = SubscriptionDetailViewModel.buildPaymentDetails(viewModel)
            // Acknowledgement follows only a successful backend call; on failure the purchase
            // stays unacknowledged and the error message goes into the state.
            when (val result = viewModel.subscriptionRepository.subscribeForPlan(details.toSummaryInfo(), purchase)) {
                is f8.Success -> viewModel.billingClientWrapper.acknowledge(purchase)
                is f8.Failure -> viewModel.mutableState.update { it.copy(error = result.error.message.orEmpty()) }
            }
        }
    }
}
