/*
 * Runs one of several coroutine bodies chosen by kind, with the constructor fixing kind and
 * argument. invoke never runs the instance it is called on: it first asks create for a fresh copy
 * that carries the same kind and argument and the first invoke argument as receiver, then runs
 * invokeSuspend on that copy and returns the result directly. The bodies send an OkHttp call and
 * map failures to TransportException, wait on an undispatched launch while ignoring interrupts,
 * swap the job held in a JobSlot, or apply a function to a raw connection. The completion argument
 * is not stored.
 */
package app.api

import androidx.room.coroutines.RawConnectionAccessor
import app.coroutine.LambdaContinuation
import app.sync.JobSlot
import app.tasks.DeferredRunner
import app.tasks.ReplacingTask
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response

/**
 * Coroutine body selected by [kind]: 0 runs an HTTP request, 1 runs a block without being
 * interrupted, 2 replaces the job held in a [JobSlot], 3 and 4 run an action on a raw connection.
 */
@Suppress("UNCHECKED_CAST")
public class CoroutineAction : Function2<Any?, Continuation<Any?>, Any?> {
    public val kind: Int
    /**
     * Holds the action, block, request or slot from the constructor; invokeSuspend casts it back
     * according to kind, so kind and argument must stay in step.
     */
    public val argument: Any?
    public var receiver: Any? = null

    /**
     * Used for kinds 3 and 4. kind is not checked, so a value such as 7 falls to the else branch
     * in create and becomes kind 4.
     */
    public constructor(kind: Int, action: (Any?) -> Any?, completion: Continuation<Any?>?) {
        this.kind = kind
        this.argument = action
    }

    public constructor(block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>?) {
        this.kind = 1
        this.argument = block
    }

    public constructor(client: ApiClient, request: Request, completion: Continuation<Any?>?) {
        this.kind = 0
        this.receiver = client
        this.argument = request
    }

    public constructor(slot: JobSlot, completion: Continuation<Any?>?) {
        this.kind = 2
        this.argument = slot
    }

    /**
     * Copying through create means the receiver of this instance is never overwritten, so one
     * instance can be invoked repeatedly with different values.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return create(p1, p2).invokeSuspend(Unit)
    }

    /**
     * Kind 0 keeps the client and request from this instance and ignores value; every other kind
     * puts value into the new receiver.
     */
    public fun create(value: Any?, completion: Continuation<Any?>?): CoroutineAction =
        when (kind) {
            0 -> CoroutineAction(receiver as ApiClient, argument as Request, completion)
            1 -> CoroutineAction(argument as suspend CoroutineScope.() -> Any?, completion).also {
                it.receiver = value
            }
            2 -> CoroutineAction(argument as JobSlot, completion).also {
                it.receiver = value
            }
            3 -> CoroutineAction(3, argument as (Any?) -> Any?, completion).also {
                it.receiver = value
            }
            else -> CoroutineAction(4, argument as (Any?) -> Any?, completion).also {
                it.receiver = value
            }
        }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    public fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only IOException is wrapped; any other failure from execute propagates
                // unchanged.
                val response: Response = try {
                    val httpClient = (receiver as ApiClient).httpClient
                    httpClient.newCall(argument as Request).execute()
                } catch (e: IOException) {
                    throw TransportException("Network error: ${e.message}", e)
                }
                val code = response.code
                // A status of 500 or above closes the body before throwing, for example 503 gives
                // "HTTP 503". A 404 is returned as it is, and the caller must close that response.
                if (code >= 500) {
                    response.close()
                    throw TransportException("HTTP $code", null)
                }
                response
            }
            1 -> {
                // Throws NullPointerException if the receiver scope's context has no interceptor.
                val interceptor = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block on the current thread until its first suspension,
                // and DeferredRunner delivers the block's outcome to deferred.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    DeferredRunner(
                        deferred,
                        argument as suspend CoroutineScope.() -> Any?,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                // Keep waiting when the blocking wait is interrupted.
                while (!deferred.isCompleted) {
                    try {
                        // Blocks on the same interceptor until the LambdaContinuation body
                        // returns. An InterruptedException only restarts the wait while deferred
                        // is still incomplete.
                        return runBlocking(
                            interceptor,
                            LambdaContinuation(deferred, null, 5) as suspend CoroutineScope.() -> Any?
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached when an interrupt arrived and deferred finished before the loop checked
                // it again.
                deferred.getCompleted()
            }
            2 -> {
                var stored = true
                val scope = receiver as CoroutineScope
                val slot = argument as JobSlot
                // Empties the slot first, so the new task receives the old job and the slot is
                // null while the new job starts.
                val previous = slot.current.getAndSet(null) as Job?
                val current = slot.current
                val job = scope.launch(
                    block = ReplacingTask(previous, slot, null, 14) as suspend CoroutineScope.() -> Unit
                )
                // Stores the new job only if the slot is still empty. If another caller filled it
                // in the meantime, the result is false; the loop repeats only when the swap fails
                // while the slot still reads null.
                while (!current.compareAndSet(null, job)) {
                    if (current.get() != null) {
                        stored = false
                        break
                    }
                }
                stored
            }
            3 -> {
                val connection = receiver as RawConnectionAccessor
                (argument as (Any?) -> Any?)(connection.rawConnection)
            }
            else -> {
                val connection = receiver as RawConnectionAccessor
                (argument as (Any?) -> Any?)(connection.rawConnection)
            }
        }
    }
}
