package cp

/** The signed-in user's account as the settings screens show it. */
data class Account(
    val userId: String,
    val email: String,
    val linkedSns: List<String>,
)
