/*
 * Holds profile text fields, all defaulting to empty strings, and joins some of them into display
 * strings.
 */
package com.lanvetec.presentation.model

data class ProfileUiModel (
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val imageUrl: String = "",
    val countryCode: String = "",
    val flag: String = "",
    val sns: String = "",
    val mobileNumber: String = "",
    val userId: String = ""
) {
    /**
     * Always inserts one space, so a profile with no code or number still returns " ".
     */
    fun getContactNumber(): String {
        return "$countryCode $mobileNumber"
    }

    /**
     * If the last name is empty, the result still ends with the separating space.
     */
    fun getFullName(): String {
        return "$firstName $lastName"
    }
}
