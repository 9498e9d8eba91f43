/*
 * Holds the subscription detail screen: the plan, the chosen payment method, phone entry, order
 * id, error and the screen's strings.
 */
package payment

import com.lanvetec.presentation.model.PaymentMethodUiModel
import com.lanvetec.presentation.model.SubscriptionDetailUiModel
import lq.Localization

/**
 * isLoading starts true; SubscriptionLoadTask clears it and fills in the plan or the error.
 */
data class SubscriptionDetailUiState(
    val isLoading: Boolean = true,
    val plan: SubscriptionDetailUiModel = SubscriptionDetailUiModel(),
    val selectedPaymentMethod: PaymentMethodUiModel? = null,
    val phoneNumber: String = "",
    val currencyCode: String = "",
    val flagRes: String = "",
    val orderId: String = "",
    val error: String = "",
    val localization: Localization = Localization(),
)
