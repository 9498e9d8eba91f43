/*
 * Plans screen state: the available plans, empty by default.
 */
package settingui

import com.lanvetec.presentation.model.AvailablePlanUiModel

data class SubscriptionPlanUiState(
    val plans: List<AvailablePlanUiModel> = emptyList(),
)
