/*
 * Immutable pair of email and password strings, with no defaults or checks.
 */
package com.lanvetec.domain.model.payload

data class LoginPayload(
    val email: String,
    val password: String
)
