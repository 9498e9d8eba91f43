package payment

import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import com.lanvetec.presentation.model.PaymentMethodEnum
import datasource.PaymentDetails
import dq.SummaryInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Pays through the chosen method: an in-app purchase opens the store's purchase flow, a carrier or
 * card payment creates the order at the backend.
 */
class SubscriptionSubmitTask(
    private val viewModel: SubscriptionDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The details are built from the view model's state at the moment of submitting.
        val details = SubscriptionDetailViewModel.buildPaymentDetails(viewModel)
        if (details.paymentMethod == PaymentMethodEnum.InAppPurchase.value) {
            // The store's purchase flow opens only after the backend accepts the subscription; on
            // failure only the error is set.
            when (val result = viewModel.subscriptionRepository.submitSubscription(details.toSummaryInfo())) {
                is f8.Success -> viewModel.billingClientWrapper.launchBillingFlow(result.value)
                is f8.Failure -> viewModel.mutableState.update { it.copy(error = result.error.message.orEmpty()) }
            }
        } else {
            // A reply without "orderId" leaves orderId as "". Success also clears any earlier
            // error.
            when (val result = viewModel.chargeRepository.createOrder(details)) {
                is f8.Success -> viewModel.mutableState.update { it.copy(orderId = result.value["orderId"].orEmpty(), error = "") }
                is f8.Failure -> viewModel.mutableState.update { it.copy(error = result.error.message.orEmpty()) }
            }
        }
    }
}

/** The same submission in the form the subscription endpoints take. */
internal fun PaymentDetails.toSummaryInfo() = SummaryInfo(
    planId, paymentMethod, phoneNumber, serviceToken, serviceStartDate, serviceExpiryDate, googlePlayIapId, isOneTime
)
