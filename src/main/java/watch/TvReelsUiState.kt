/*
 * TV reels state: reel videos and cards, player and card keys, current video id, full-screen and
 * loading flags; nothing defaulted.
 */
package watch

import com.lanvetec.domain.model.media.Reels
import com.lanvetec.presentation.model.TvReelVideoUIModel

data class TvReelsUiState(
    val videos: List<TvReelVideoUIModel>,
    val cards: List<Reels>,
    val playerKey: String,
    val cardKey: String,
    val videoId: String,
    val isPlayerInFullScreen: Boolean,
    val loading: Boolean,
)
