package cp

/** The user's name and picture. */
data class UserProfile(
    val name: String,
    val picture: String,
)
