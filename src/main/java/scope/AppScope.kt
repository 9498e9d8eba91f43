package scope

import kotlinx.coroutines.CoroutineScope

/** The app-wide coroutine scope. */
class AppScope(val scope: CoroutineScope)
