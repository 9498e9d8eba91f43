/*
 * Watches the stored token. For each new token it collects the subscription status into the home
 * state.
 */
package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Keeps whether the user holds an active subscription, asked again whenever the session changes. */
class HomeSyncTask(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the previous inner collection when the token changes. After a
        // switch, the old session's stream can therefore no longer write hasSubscription.
        model.authRepository.authData().map { it.token }.distinctUntilChanged().collectLatest {
            // This inner collect runs until the token changes again or the task is cancelled.
            model.subscriptionSource.observeSubscription().collect { active ->
                model.mutableState.update { it.copy(hasSubscription = active) }
            }
        }
    }
}
