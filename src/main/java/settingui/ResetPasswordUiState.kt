/*
 * Makes ResetPasswordUiState another name for to.OldUserResetPasswordUiState, sharing its fields.
 */
package settingui

typealias ResetPasswordUiState = to.OldUserResetPasswordUiState
