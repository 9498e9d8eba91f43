package local

/** The signed-in user as kept on the device; an empty token means nobody is signed in. */
data class StoredUser(
    val userId: Int = 0,
    val token: String = "",
    val email: String = "",
    val phone: String = "",
    val name: String = "",
    val sns: String = "",
    val language: String = "english",
    val isSetupProfileSuccess: Boolean = false,
    val uniFiUserName: String = "",
    val uniFiPassword: String = "",
    val uniFiKeepLogin: String = "",
)
