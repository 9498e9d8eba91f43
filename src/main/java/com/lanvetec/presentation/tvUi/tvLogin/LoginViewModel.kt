/*
 * A view model over untyped state whose clear hook does nothing.
 */
package com.lanvetec.presentation.tvUi.tvLogin

import wo.BaseViewModel

class LoginViewModel(initialState: Any) : BaseViewModel<Any>(
    initialState
) {

    override fun onClear() {}

}
