package com.lanvetec.app

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanvetec.home.ui.viewmodel.HomeViewModel

/**
 * The app's start: creates the object graph once and the factory that builds every view model.
 */
class MainActivity : Activity(), ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()

    lateinit var graph: AppGraph
        private set

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppViewModelFactory(application, graph)

    /** The screen the app opens on. */
    lateinit var screen: HomeViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any ViewModelProvider call: defaultViewModelProviderFactory reads
        // graph, and an uninitialised lateinit throws.
        graph = AppGraph.get(this)
        screen = ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the store is left as is; otherwise clearing it runs every view
        // model's onCleared.
        if (!isChangingConfigurations) viewModelStore.clear()
    }
}
