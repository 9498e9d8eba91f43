package to

data class CreatePasswordUiState(
    val password: String = "",
    val confirmPassword: String = "",
)
