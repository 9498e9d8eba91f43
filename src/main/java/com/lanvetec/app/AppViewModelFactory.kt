package com.lanvetec.app

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Builds every view model with its real arguments from the app's graph; navigation arguments come
 * as the default args bundle and reach the view model through its SavedStateHandle.
 */
class AppViewModelFactory(
    private val application: Application,
    private val graph: AppGraph,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = extras[DEFAULT_ARGS_KEY] ?: Bundle()
        val handle = SavedStateHandle(args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) })
        return create(modelClass.name, handle) as T
    }

    private fun create(name: String, handle: SavedStateHandle): ViewModel = with(graph) {
        when (name) {
            else -> throw IllegalArgumentException("Unknown view model $name")
        }
    }
}
