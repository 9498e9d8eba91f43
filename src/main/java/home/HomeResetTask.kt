/*
 * Clears the sport selection, unmarking every category, and then reloads page 1 for all sports.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Clears the sport filter and loads every sport again. */
class HomeResetTask(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Must run before loading, because loadHomePage reads the sport id from the state, and 0
        // requests all sports.
        model.mutableState.update { state ->
            state.copy(
                isCategorySelected = false,
                selectedSportCategoryId = 0,
                categoryState = state.categoryState.map { CategoryUpdate(it, false) },
            )
        }
        model.currentPage = 1
        loadHomePage(model, 1)
    }
}
