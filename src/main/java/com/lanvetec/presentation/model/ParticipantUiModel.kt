/*
 * Holds a participant's logo string, display name and integer id as immutable data.
 */
package com.lanvetec.presentation.model

data class ParticipantUiModel(
    val logo : String,
    val name : String,
    val id : Int,
)
