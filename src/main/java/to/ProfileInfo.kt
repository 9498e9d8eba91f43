package to

/** The profile form's fields. */
data class ProfileInfo(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val gender: String = "",
    val countryId: Int = 0,
    val countryCode: String = "",
    val countryFlag: String = "",
    val birthDate: String = "",
)
