/*
 * An immutable snapshot of a reel list with its league name, hashtags, paging, loading and error.
 */
package at

import com.lanvetec.domain.model.media.Reels

data class ReelsState(
    val reels: List<Reels>,
    val leagueName: String,
    val hashTags: String,
    val error: String,
    val hasNextPage: Boolean,
    val loading: Boolean,
)
