/*
 * Summary screen state: loading and submitted flags, subscription detail, country codes with the
 * picked code and flag, service token, and an optional payment method.
 */
package to

import com.lanvetec.presentation.model.CountryCodeUiModel
import com.lanvetec.presentation.model.PaymentMethodUiModel
import com.lanvetec.presentation.model.SubscriptionDetailUiModel

data class SummaryUiState(
    val isLoading: Boolean,
    val subscriptionDetail: SubscriptionDetailUiModel,
    val countryCodes: CountryCodeUiModel,
    val countryCode: String,
    val countryFlag: String,
    val serviceToken: String,
    val isSubmitted: Boolean,
    val paymentMethod: PaymentMethodUiModel? = null,
)
