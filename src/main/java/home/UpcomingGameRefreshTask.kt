package home

import com.lanvetec.home.ui.viewmodel.HomeViewModel
import java.time.Duration
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits until [time], when the next upcoming match starts, then refreshes the content. */
class UpcomingGameRefreshTask(
    private val time: LocalDateTime,
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A time already past gives a negative delay, which returns at once, so the refresh runs
        // straight away.
        delay(Duration.between(LocalDateTime.now(), time).toMillis())
        model.refreshContent()
    }
}
