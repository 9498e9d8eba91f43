package to

data class OldUserResetPasswordUiState(
    val password: String,
    val confirmPassword: String,
    val isPasswordVisible: Boolean,
    val isSubmitted: Boolean,
)
