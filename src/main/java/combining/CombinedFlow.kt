package combining

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** The latest values of [count] flows, combined by [transform] each time one of them emits. */
class CombinedFlow<R>(
    count: Int,
    flows: Array<Flow<*>>,
    transform: suspend (Array<Any?>) -> R,
) : Flow<R> {
    init {
        // A mismatch throws at construction, before anything is collected.
        require(flows.size == count) { "Expected $count flows, got ${flows.size}" }
    }

    /**
     * Nothing is emitted until every flow has emitted at least once.
     */
    private val combined: Flow<R> = combine(flows.asList(), transform)

    override suspend fun collect(collector: FlowCollector<R>) = combined.collect(collector)
}
