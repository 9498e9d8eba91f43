/*
 * Holds the text of one search query kept in search history.
 */
package com.lanvetec.domain.model.search

data class SearchHistoryDomain(
    val searchText: String = "",
)
