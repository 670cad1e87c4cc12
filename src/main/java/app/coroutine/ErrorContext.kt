/*
 * Carries a Throwable in a coroutine context; its companion is the lookup key.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

class ErrorContext(@JvmField val cause: Throwable) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key
    companion object Key : CoroutineContext.Key<ErrorContext>
}
