package xo

import android.util.Log

/** Reports failures that the screens do not show. */
object ErrorReporter {
    /**
     * Only logs, under the tag ErrorReporter; the tests read failures from that tag.
     */
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }
}
