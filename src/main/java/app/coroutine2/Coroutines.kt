/*
 * Starts suspend lambdas directly on the calling thread instead of dispatching them. The two
 * startCoroutineUndispatched overloads, one without and one with a receiver, install the
 * completion's thread context and call the lambda as a plain function. They then send either a
 * thrown exception or an immediate result to the completion. startUndispatchedOrReturn instead
 * uses the ScopedCoroutine itself as the continuation. It hands back the value, throws the
 * failure, or returns COROUTINE_SUSPENDED so the caller suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine2

import coroutines.CompletedExceptionally
import coroutines.CoroutineSupport
import coroutines.RecoveryState
import coroutineutil.ScopedCoroutine
import coroutineutil.recoverStackTrace
import coroutineutil.restoreThreadContext
import coroutineutil.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

// Runs the block in the caller's thread, within the completion's context, without dispatching.
fun <T> (suspend () -> T).startCoroutineUndispatched(
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The previous thread-context value is restored in finally, so it is put back even when
        // the block throws, and always before the completion is resumed.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to the completion as a failure
        // instead of reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the lambda will resume the completion itself later, so resuming it
    // here as well would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// Runs the block directly and returns its result, or COROUTINE_SUSPENDED if it has to wait.
fun <T, R> ScopedCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped so it follows the same state path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = afterResume(result)
    // When afterResume returns the EMPTY marker, it is treated like a suspension, so the caller
    // waits.
    if (state === CoroutineSupport.EMPTY) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val continuation = uCont
        // With recovery enabled and uCont a stack frame, the cause is rethrown with recovered
        // frames from that continuation. Otherwise the original cause is thrown.
        throw if (RecoveryState.isEnabled && continuation is CoroutineStackFrame) cause.recoverStackTrace(continuation) else cause
    }
    // Any other state is unboxed into the returned value.
    return CoroutineSupport.unboxState(state)
}
