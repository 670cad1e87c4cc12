/*
 * Wraps each collector in a SafeCollector bound to the caller's coroutine context and runs
 * collectSource with it. It releases the intercepted continuation in a finally block, even when
 * collection throws.
 */
package flow

import coroutine.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T : Any?> : Flow<T> {

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSource(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
    abstract suspend fun collectSource(collector: FlowCollector<T>)
}
