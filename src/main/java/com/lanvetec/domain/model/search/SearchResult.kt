/*
 * Groups one page of MatchData results with its page number, page size and overall total.
 */
package com.lanvetec.domain.model.search

data class SearchResult(
    val currentPage: Int,
    val matches: List<MatchData>,
    val pageSize: Int,
    val totalCount: Int
)
