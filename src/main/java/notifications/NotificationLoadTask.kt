/*
 * Runs as a suspend function on a scope: it fetches the notifications once through the view
 * model's repository and writes the outcome into the view model's mutable state.
 */
package notifications

import com.lanvetec.notification.ui.viewmodel.NotificationListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import xo.ErrorReporter

/**
 * Loads the user's notifications from the backend into the list's state.
 */
class NotificationLoadTask(
    private val viewModel: NotificationListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.notificationRepository.getNotifications()) {
            is f8.Failure -> {
                // On failure the message is reported and the old list kept; only the loading flag
                // clears.
                ErrorReporter.report(result.error.localizedMessage.orEmpty())
                // update applies the copy atomically to the current state, so other writers'
                // changes are not lost.
                viewModel.mutableState.update { it.copy(isLoading = false) }
            }
            is f8.Success -> viewModel.mutableState.update { it.copy(notifications = result.value, isLoading = false) }
        }
    }
}
