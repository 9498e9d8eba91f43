package to

data class UniFiLoginState(
    val userName: String,
    val password: String,
)
