/*
 * Immutable value holding a participant's name and logo string.
 */
package com.lanvetec.domain.model

data class Participant(
    val logo: String,
    val name: String
)
