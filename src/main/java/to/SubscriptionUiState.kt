/*
 * Subscription screen state: subscription and status text, available plans and a detail, with no
 * defaults.
 */
package to

import com.lanvetec.presentation.model.AvailablePlanUiModel
import oo.SubscriptionUiDetail

data class SubscriptionUiState(
    val userSubscription: String,
    val status: String,
    val plans: List<AvailablePlanUiModel>,
    val uiDetail: SubscriptionUiDetail,
)
