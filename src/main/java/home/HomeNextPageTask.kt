/*
 * Loads the page the counter currently holds, and loadHomePage appends it.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Appends the next page of finished matches. */
class HomeNextPageTask(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter must already point at the wanted page; a failure steps it back by one.
        loadHomePage(model, model.currentPage)
    }
}
