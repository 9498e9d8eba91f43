package to

data class EmailState(
    val email: String = "",
)
