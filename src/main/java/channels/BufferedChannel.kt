/*
 * Channel variant whose buffer is reported as always empty and never full. offerInternal repeats
 * the base offer while it answers RETRY, taking a receiver between attempts, and ends on a success
 * value, FAILED or a Closed token. onClosedSend settles pending senders when the channel is
 * closed. Buffered senders pass their element to the undelivered-element handler, if one is set,
 * and other senders are resumed with the close. Any handler failure is kept and thrown only after
 * every sender has been handled.
 */
package channels

import internals.callUndeliveredElementCatchingException
import kotlinx.coroutines.internal.UndeliveredElementException

internal open class BufferedChannel<E : Any>(
    onUndeliveredElement: ((E) -> Unit)?
) : SendChannelBase<E>(
    onUndeliveredElement
) {

    @Suppress("UNCHECKED_CAST")
    override fun onClosedSend(sender: Any?, closed: Closed<*>) {
        // Each handler call receives the exception from earlier senders, and only the final value
        // is thrown at the end.
        var undeliveredException: UndeliveredElementException? = null
        if (sender != null) {
            // sender is either a single Send or an ArrayList of them.
            if (sender !is ArrayList<*>) {
                val send = sender as Send
                if (send is SendQueueChannel.SendBuffered<*>) {
                    val handler = onUndeliveredElement
                    if (handler != null) {
                        undeliveredException =
                            callUndeliveredElementCatchingException(handler, send.element as E, null)
                    }
                } else {
                    send.resumeSendClosed(closed)
                }
            } else {
                // Pending sends are handled from the last one to the first.
                for (i in sender.size - 1 downTo 0) {
                    val send = sender[i] as Send
                    if (send is SendQueueChannel.SendBuffered<*>) {
                        val handler = onUndeliveredElement
                        undeliveredException = if (handler == null) {
                            null
                        } else {
                            callUndeliveredElementCatchingException(handler, send.element as E, undeliveredException)
                        }
                    } else {
                        send.resumeSendClosed(closed)
                    }
                }
            }
        }
        if (undeliveredException != null) {
            throw undeliveredException
        }
    }

    override fun offerInternal(element: E): Any {
        var result: Any
        while (true) {
            result = super.offerInternal(element)
            if (result == Markers.FAILED) {
                return Markers.FAILED
            }
            if (result != Markers.RETRY && result !is Closed<*>) {
                return result
            }
            // At this point result is a Closed token, so the loop stops and the token is returned
            // below.
            if (result != Markers.RETRY) {
                break
            }
            // On RETRY a receiver is taken for the element. Getting none makes the offer fail, and
            // a Closed receiver is returned as is. Any other receiver loops back to offer again.
            val receiver = takeReceiver(element) ?: return Markers.FAILED
            if (receiver is Closed<*>) {
                return receiver
            }
        }
        if (result !is Closed<*>) {
            error("Invalid offerInternal result $result")
        }
        return result
    }

    final override val isBufferAlwaysEmpty: Boolean
        get() = true

    final override val isBufferEmpty: Boolean
        get() = true

    final override val isBufferAlwaysFull: Boolean
        get() = false

    final override val isBufferFull: Boolean
        get() = false

}
