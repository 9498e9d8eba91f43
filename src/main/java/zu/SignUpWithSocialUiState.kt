/*
 * Social sign-up state with a single case, Idle.
 */
package zu

sealed class SignUpWithSocialUiState {
    data object Idle : SignUpWithSocialUiState()
}
