/*
 * Holds one user's profile fields and account flags as an immutable data class, so equality,
 * hashing and copy all compare every listed field.
 */
package com.lanvetec.data.model.entity

/**
 * The last six flags default to false or 0, but subscriptionPlanIds comes after them with no
 * default, so callers that omit any defaults must pass it by name.
 */
data class UserInfoEntity(
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val name: String,
    val birth: String,
    val email: String,
    val phone: String,
    val profileImage: String,
    val sns: String,
    val countryCode: String,
    val isExclusive: Boolean,
    val isCompletedFavouriteSports: Boolean,
    val isCompletedSubscription: Boolean,
    val isExitPin: Boolean = false,
    val google: Boolean = false,
    val apple: Boolean = false,
    val facebook: Boolean = false,
    val language: Int = 0,
    val subscriptionPlanIds: String
)
