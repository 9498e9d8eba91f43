package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow mapped by the kind of stream it carries: the subscription status (14), the signed-in
 * user's auth data (18) and whether an account is signed in (24) each pass on a value only when
 * it changes.
 */
class MappedFlow<T>(source: Flow<T>, kind: Int) : Flow<T> {
    /**
     * Any other kind fails when the flow is made, not when it is collected.
     */
    private val mapped: Flow<T> = when (kind) {
        14, 18, 24 -> source.distinctUntilChanged()
        else -> throw IllegalArgumentException("Unknown flow kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<T>) = mapped.collect(collector)
}
