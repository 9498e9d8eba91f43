/*
 * Sealed set of schedule brief entries, each variant passing its content up as shared text.
 */
package com.lanvetec.presentation.model

sealed class ScheduleBriefModel(val text: String) {

    data class HighLight(val content: String) : ScheduleBriefModel(content)

    data class Exclusive(val content: String) : ScheduleBriefModel(content)

    data class Live(val content: String) : ScheduleBriefModel(content)
}
