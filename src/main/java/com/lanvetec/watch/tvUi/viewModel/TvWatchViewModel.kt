/*
 * Holds an initial state of any type and adds no behavior.
 */
package com.lanvetec.watch.tvUi.viewModel

import base.BaseViewModel

class TvWatchViewModel(
    initialState: Any
) : BaseViewModel<Any>(
    initialState
)
