/*
 * Carries a league category's numeric id, name and logo string.
 */
package com.lanvetec.domain.model.search

data class LeagueCategory(
    val id: Int,
    val name: String,
    val logo: String
)
