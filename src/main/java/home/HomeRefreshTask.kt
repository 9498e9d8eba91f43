/*
 * Sets the refreshing flag and resets to page 1, so the lives, upcoming and latest lists are
 * replaced.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the first page again for the sport shown. */
class HomeRefreshTask(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadHomePage clears isRefreshing on both success and failure.
        model.mutableState.update { it.copy(isRefreshing = true) }
        model.currentPage = 1
        loadHomePage(model, 1)
    }
}
