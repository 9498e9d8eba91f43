/*
 * Loads a paged list of reel cards and, when the screen was opened for one reel, that reel's
 * player details. init starts the first-page load, the detail load and a loadMore call, all on IO.
 * After that the card list grows only through loadMore, which the screen calls with the focused
 * card's index. page and totalCount are the paging state shared by the first load and later pages.
 */
package com.lanvetec.watch.tvUi.viewModel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.brightcove.player.model.Video
import cq.toReels
import com.lanvetec.presentation.model.TvReelVideoUIModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Navigator
import repository.ContentRepository
import watch.TvReelsUiState

class TvReelsViewModel(
    private val navigator: Navigator,
    private val contentRepository: ContentRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<TvReelsUiState>(
    TvReelsUiState(emptyList(), emptyList(), playerKey = "", cardKey = "", videoId = "", isPlayerInFullScreen = false, loading = true)
) {

    private var page = 1
    private val pageSize = 10
    /** How many reels the backend holds, known once a page has loaded. */
    private var totalCount = Int.MAX_VALUE
    private val videoId: Int = savedStateHandle["videoId"]!!

    init {
        val leagueId: Int = savedStateHandle["leagueId"]!!
        viewModelScope.launch(Dispatchers.IO) {
            loadReels()
        }
        // A zero for either argument skips the detail load and leaves videos empty.
        if (videoId != 0 && leagueId != 0) {
            viewModelScope.launch(Dispatchers.IO) {
                loadVideo(videoId, leagueId)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Index 0 passes the focus check only when exactly one card is loaded, so this call
            // usually requests nothing.
            loadMore(false, 0)
        }
    }

    /** The first page of the reels' cards. */
    private suspend fun loadReels() {
        // Always asks for page 1; page also starts at 1, so the first loadMore asks for page 2.
        when (val result = contentRepository.getReels(0, 1, pageSize)) {
            is f8.Failure -> state.update { it.copy(loading = false) }
            is f8.Success -> {
                totalCount = result.value.totalCount
                state.update { it.copy(cards = result.value.data.map { reel -> reel.toReels() }, loading = false) }
            }
        }
    }

    /** The reel to play, with the player's video for it. */
    private suspend fun loadVideo(videoId: Int, leagueId: Int) {
        val result = contentRepository.getReelDetail(videoId)
        if (result is f8.Success) with(result.value.realDetail) {
            val video = TvReelVideoUIModel(
                description.orEmpty(), hashTags.orEmpty(), leagueImageUrl.orEmpty(), reelId.toString(), Video(brightcoveVideoId.orEmpty())
            )
            state.update { it.copy(videos = listOf(video), videoId = video.videoId, playerKey = result.value.bcPolicyKey) }
        }
    }

    /** Appends the next page when asked to, or when the focus reaches the last card, until all are loaded. */
    fun loadMore(isNextPage: Boolean, focusedIndex: Int) {
        val cards = state.value.cards
        if (cards.size >= totalCount) return
        // Example with 25 reels: page 1 gives 10 cards; focus on index 9 loads page 2 for 20
        // cards; focus on index 19 loads page 3 for 25; then the size check ends paging.
        if (!isNextPage && (cards.isEmpty() || focusedIndex < cards.size - 1)) return
        page++
        viewModelScope.launch(Dispatchers.IO) {
            val result = contentRepository.getReels(0, page, pageSize)
            if (result is f8.Success) {
                totalCount = result.value.totalCount
                state.update { it.copy(cards = it.cards + result.value.data.map { reel -> reel.toReels() }) }
            }
        }
    }
}
