package wo

import android.app.Application

/** A [BaseViewModel] that keeps the application it was created with. */
abstract class BaseAndroidViewModel<S>(
    initialState: S,
    val application: Application
) : BaseViewModel<S>(initialState)
