/*
 * Drains a receive channel into a flow collector, emitting each element until the channel closes.
 * On exit it cancels the channel, passing the failure that ended collection, if any.
 */
package flow

import channels.ReceiveChannel
import channels.cancelConsumed

/**
 * Emits every element received from [channel] to this collector and cancels the channel afterwards.
 */
suspend fun <T> FlowCollector<T>.collect(channel: ReceiveChannel<T>): Unit =
    collectImpl(this, channel, true)

private suspend fun <T> collectImpl(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    collector.ensureActive()
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A channel closed with a cause rethrows that cause, while a normal close just
                // ends the loop.
                result.exceptionOrNull()?.let { throw it }
                break
            }
            collector.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // Recorded so cancelConsumed receives the failure. It stays null when the channel closes
        // normally.
        cause = e
        throw e
    } finally {
        if (consume) cancelConsumed(channel, cause)
    }
}
