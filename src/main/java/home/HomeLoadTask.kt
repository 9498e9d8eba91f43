/*
 * Runs the home screen's first load. It marks the state loading, fetches categories and then
 * banners in sequence, stores both, and then loads content page 1.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the sport categories, the banners and the first page of content. */
class HomeLoadTask(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableState.update { it.copy(isLoading = true) }
        val categories = model.sportRepository.getHomeCategories()
        val banners = model.contentRepository.getBanners()
        model.mutableState.update { it.copy(categoryState = categories, banners = banners) }
        // Resets the page counter, which next-page loads read and failures step back.
        model.currentPage = 1
        loadHomePage(model, 1)
    }
}
