package settingui

/** The cancellation screen asks for reasons the way the delete-account survey does. */
typealias SubscriptionCancellationUiState = DeleteAccountSurveyUiState
