package to

data class LoginUiState(
    val isLoading: Boolean,
)
