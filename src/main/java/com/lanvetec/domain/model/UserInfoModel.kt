/*
 * Holds one user's profile as an immutable data class, with an all-empty default instance.
 */
package com.lanvetec.domain.model

data class UserInfoModel(
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val name: String,
    val birth: String,
    val email: String,
    val profileImage: String,
    val sns: String,
    val countryCode: String,
    val flag: String,
    val isExclusive: Boolean,
    val phone: String = "",
) {
    companion object {
        /**
         * Every string is empty, userId is 0 and isExclusive is false, and phone takes its empty
         * default.
         */
        val default = UserInfoModel(0, "", "", "", "", "", "", "", "", "", false)
    }
}
