package com.lanvetec.app

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** Starts the backend stand-in in-process on the port of the app's setting. */
fun startBackend(context: Context): BackendServer =
    BackendServer(URI(context.getString(R.string.api_base_url)).port).start()

/**
 * setup() runs create, start and resume, so the activity is fully shown when returned.
 */
fun launchApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The view model as the app gets it: from MainActivity's factory, with navigation arguments. */
inline fun <reified T : ViewModel> MainActivity.viewModel(vararg args: Pair<String, Any?>): T {
    val bundle = Bundle()
    // Only Int, Long and Boolean keep their type; anything else is stored as its string, and null
    // as a null string.
    args.forEach { (key, value) ->
        when (value) {
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value?.toString())
        }
    }
    // DEFAULT_ARGS_KEY is where SavedStateHandle looks for navigation arguments.
    val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundle) }
    // The activity's own store, so a second call returns the same view model until the store is
    // cleared.
    return ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)[T::class.java]
}

/** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
fun await(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Collects the flow into a list for the rest of the test. */
fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { values ->
    CoroutineScope(Dispatchers.Unconfined).launch { collect { synchronized(values) { values += it } } }
}
