/*
 * Describes what a user type grants: resolutions, how many devices, Android TV inclusion and which
 * content types are allowed, with a fixed guest value in the companion.
 */
package com.lanvetec.data.model.entity

data class UserTypeEntity(
    val userId: Int,
    val type: String,
    val resolutions: List<Resolution>,
    val permittedDevices: Int,
    val isAndroidTvIncluded: Boolean,
    val allowedContents: List<AllowedContent>,
) {
    companion object {
        /**
         * Builds a new instance on each call: userId 0, type "GUEST", one permitted device and no
         * Android TV. It lists 540, 720 and 1080 resolutions, each with false, and marks VOD and
         * LIVE as not allowed.
         */
        fun getGuestUserType(): UserTypeEntity {
            return UserTypeEntity(
                userId = 0,
                type = "GUEST",
                resolutions = listOf(
                    Resolution(540, false),
                    Resolution(720, false),
                    Resolution(1080, false)
                ),
                permittedDevices = 1,
                isAndroidTvIncluded = false,
                allowedContents = listOf(
                    AllowedContent(
                        type = "VOD",
                        isAllowed = false
                    ),
                    AllowedContent(
                        type = "LIVE",
                        isAllowed = false
                    )
                )
            )
        }
    }
}
