/*
 * Survey state with title, loading flag and reasons; subscription cancellation reuses it through
 * an alias.
 */
package settingui

data class DeleteAccountSurveyUiState(
    val title: String,
    val isLoading: Boolean,
    val reasons: List<String>,
)
