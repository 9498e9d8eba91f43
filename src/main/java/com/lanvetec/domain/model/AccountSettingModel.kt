/*
 * Holds the isExitPin flag, Google, Facebook and Apple flags, and an integer language.
 */
package com.lanvetec.domain.model

data class AccountSettingModel(
    val isExitPin: Boolean,
    val google: Boolean,
    val facebook: Boolean,
    val apple: Boolean,
    val language: Int
)
