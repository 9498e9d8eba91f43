/*
 * Loads pages of short reels for one league into ReelsState. Init reads the navigation arguments
 * and starts either a targeted load or a default first page. Both paths reach fetchContent on the
 * IO dispatcher, which calls the repository and folds the result into the shared state. Page 1
 * replaces the list, and later pages requested through loadContent are appended to it.
 */
package com.lanvetec.watch.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.ReelsState
import cq.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cq.toReels
import pf.PollingProvider
import wo.BaseViewModel

class ReelsViewModel(
    private val pollingProvider: PollingProvider,
    private val contentRepository: ContentRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ReelsState>(
    ReelsState(emptyList(), "", "", "", false, true)
) {
    private var videoId: Int
    private var leagueId: Int
    private val gameTypeId: Int

    private val pageEvents = MutableStateFlow(1)

    init {
        // Each of the three keys must be present or the !! throws during construction; any stored
        // Number is accepted and narrowed with toInt.
        videoId = savedStateHandle.get<Number>("videoId")!!.toInt()
        leagueId = savedStateHandle.get<Number>("leagueId")!!.toInt()
        gameTypeId = savedStateHandle.get<Number>("gameTypeId")!!.toInt()

        // Both ids must be non-zero for a targeted load; if either is 0 the default page is
        // fetched instead.
        if (videoId != 0 && leagueId != 0) {
            loadContent(videoId, leagueId, 1)
        } else {
            // Load default content when no specific videoId/leagueId provided
            viewModelScope.launch(Dispatchers.IO) {
                fetchDefaultContent()
            }
        }
    }

    /** A page of the league's reels, the one asked for first; later pages append. */
    private suspend fun fetchContent(videoId: Int, leagueId: Int, page: Int) {
        this.videoId = videoId
        this.leagueId = leagueId
        pageEvents.value = page
        when (val result = contentRepository.getReels(leagueId, page, REEL_PAGE_SIZE)) {
            is f8.Failure -> mutableState.update { it.copy(loading = false, error = result.error.message.orEmpty()) }
            is f8.Success -> {
                // Sorting on a Boolean ranks true above false when descending, so the reel whose
                // id equals videoId moves to the front while the stable sort keeps the rest in
                // server order: ids 3, 7, 9 with videoId 7 become 7, 3, 9.
                val reels = result.value.data.map { it.toReels() }.sortedByDescending { it.id == videoId }
                // An empty page keeps the earlier league name and hash tags. With 25 reels in
                // total, page 2 gives 20 < 25 (more pages) and page 3 gives 30 < 25 (no more).
                mutableState.update {
                    it.copy(
                        reels = if (page <= 1) reels else it.reels + reels,
                        leagueName = reels.firstOrNull()?.gameLeague ?: it.leagueName,
                        hashTags = reels.firstOrNull()?.hashTags ?: it.hashTags,
                        hasNextPage = page * REEL_PAGE_SIZE < result.value.totalCount,
                        loading = false,
                        error = "",
                    )
                }
            }
        }
    }

    /** The first page of reels of every league. */
    private suspend fun fetchDefaultContent() = fetchContent(0, 0, 1)

    /**
     * Each call launches its own coroutine, and nothing here cancels an earlier one that is still
     * running.
     */
    fun loadContent(videoId: Int, leagueId: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchContent(videoId, leagueId, page)
        }
    }

    private companion object {
        const val REEL_PAGE_SIZE = 10
    }
}
