package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.update
import xo.ErrorReporter

/**
 * Loads one page of home content for the selected sport (0 for all): page 1 replaces what is
 * shown, a later page appends its finished matches, and when it fails the page counter goes back
 * so the page is asked again. The refresh at the next upcoming match is set again whenever the
 * upcoming list changes.
 */
internal suspend fun loadHomePage(model: HomeViewModel, page: Int) {
    val sportId = model.mutableState.value.selectedSportCategoryId
    when (val result = model.contentRepository.getHomeContent(sportId, page, model.pageSize)) {
        is f8.Failure -> {
            // The counter steps back so the next load asks this page again; page 1 has none before
            // it.
            if (page > 1) model.currentPage = page - 1
            ErrorReporter.report(result.error.localizedMessage.orEmpty())
            model.mutableState.update { it.copy(isLoading = false, isRefreshing = false) }
        }
        is f8.Success -> {
            val content = result.value
            model.mutableState.update {
                // Page 1 replaces every list and ends the loading state; a later page only
                // appends.
                if (page <= 1) {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        lives = content.lives,
                        upcomingGames = UpcomingGames(content.upComings),
                        latestMatches = content.latestMatches,
                        reels = content.reels,
                        hasNextPage = content.latestMatches.size == model.pageSize,
                    )
                } else {
                    it.copy(
                        isRefreshing = false,
                        latestMatches = it.latestMatches + content.latestMatches,
                        hasNextPage = content.latestMatches.size == model.pageSize,
                    )
                }
            }
            // Set again only after page 1, since later pages change only the finished matches.
            if (page <= 1) HomeViewModel.scheduleUpcomingGameRefresh(model)
        }
    }
}
