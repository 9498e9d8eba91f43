/*
 * Wraps a single token string in an immutable data class.
 */
package com.lanvetec.domain.model

data class LoginModel(
    val token : String
)
