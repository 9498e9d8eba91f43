package oo

/** A gender to pick on the profile: the value sent to the backend and its label. */
data class GenderOption(
    val value: String,
    val label: String,
)
