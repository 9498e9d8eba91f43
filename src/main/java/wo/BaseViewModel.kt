package wo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The base of the screens' view models: one state flow, reachable under each name the screens use
 * (state, mutableState, stateFlow, _uiState), and a stream of one-off events.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    val state: MutableStateFlow<S> = MutableStateFlow(initialState)

    /**
     * The same flow as state, so a write under any name shows under all.
     */
    val mutableState: MutableStateFlow<S> get() = state

    val stateFlow: MutableStateFlow<S> get() = state

    @Suppress("PropertyName")
    val _uiState: MutableStateFlow<S> get() = state

    /**
     * Buffered, so events sent before anyone collects wait; each goes to one collector only.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events: Flow<Any> = eventChannel.receiveAsFlow()

    fun updateState(reduce: S.() -> S) = state.updateState(reduce)

    /**
     * update can rerun reduce when writes race, so reduce must have no side effects.
     */
    fun MutableStateFlow<S>.updateState(reduce: S.() -> S) = update { it.reduce() }

    fun sendEvent(event: Any) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    open fun onClear() {}

    open fun release() {}

    override fun onCleared() {
        onClear()
        release()
        super.onCleared()
    }
}
