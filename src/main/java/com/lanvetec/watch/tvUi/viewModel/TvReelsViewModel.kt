package com.lanvetec.watch.tvUi.viewModel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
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
    /**
     * A missing "videoId" throws NullPointerException during construction.
     */
    private val videoId: Int = savedStateHandle["videoId"]!!

    init {
        val leagueId: Int = savedStateHandle["leagueId"]!!
        viewModelScope.launch(Dispatchers.IO) {
            loadReels()
        }
        // A zero id or league skips the single-video load. Reels and the first page still load.
        if (videoId != 0 && leagueId != 0) {
            viewModelScope.launch(Dispatchers.IO) {
                loadVideo(videoId, leagueId)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // These loads run independently on IO, so their completion order is not fixed.
            loadMore(false, 0)
        }
    }    
}
