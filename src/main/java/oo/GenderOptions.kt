package oo

/** The genders the profile offers, in display order. */
val GenderOptions = listOf(
    GenderOption("male", "Male"),
    GenderOption("female", "Female"),
    GenderOption("other", "Prefer not to say"),
)
