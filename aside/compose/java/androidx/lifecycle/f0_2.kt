/*
 * Runs eighteen different coroutine bodies from one class, with switchCase choosing the body and
 * label recording where r should resume inside it. The caller invokes e, which calls n to copy the
 * original captures into a fresh instance with label 0 and binds the invoke argument into captured
 * or capturedA, depending on the case. It then runs r on that copy. Before each call that may
 * return the suspended marker, r saves the locals it will need into captured or capturedA and sets
 * label, so the next call to r takes the matching branch. The bodies cover lock-guarded work,
 * per-table observer counts, session replacement through an AtomicReference, animation loops,
 * entry and notice loading, and flow command handling.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ScrollCaptureSession
import app.AppViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import model.Entry
import n.q1_2
import n.v1_2
import r.b2_2
import r.n1_2
import repository.NoticeRepository
import repository.NoticeTask
import v0.f1_2
import v0.k2_2
import v0.m1_2
import v0.m2_2

// Suspend lambda whose body, run by [r], is selected by [switchCase].
class f0_2 : x7.i_2, f8.e_2 {
    /**
     * Resume point inside the chosen body. Zero means a fresh start, and any value a case does not
     * expect makes r throw IllegalStateException. Each case sets label before a call that may
     * suspend, so the resumed call skips the work already done.
     */
    var label = 0
    /**
     * Chooses both the copy made by n and the body run by r. It is fixed at construction, and n
     * maps any number above 16 to 17.
     */
    val switchCase: Int
    /**
     * Holds either the value bound by n or a local that r saved across a suspension. Cases 0, 3,
     * 4, 5, 9 and 12 overwrite it mid-body, so its meaning depends on label.
     */
    var captured: Any? = null
    /**
     * Like captured, this is sometimes the invoke argument (cases 9 and 13) and sometimes a saved
     * local (cases 0 and 9). Cases 0, 5 and 13 clear it or replace it while running.
     */
    var capturedA: Any? = null
    /**
     * capturedB and capturedC are read-only after construction and carry the same objects to every
     * copy made by n.
     */
    val capturedB: Any?
    val capturedC: Any?

    constructor(block: f8.c_2, reference: AtomicReference<Any?>, action: f8.e_2, completion: v7.c_2?) : super(2, completion) {
        switchCase = 3
        capturedA = block
        capturedB = reference
        capturedC = action
    }

    /**
     * Used by cases whose captured value is part of the original capture rather than the invoke
     * argument (6, 8, 10, 11, 15 and 17), so n copies all four slots.
     */
    constructor(captured: Any?, capturedA: Any?, capturedB: Any?, capturedC: Any?, completion: v7.c_2?, switchCase: Int) : super(2, completion) {
        this.switchCase = switchCase
        this.captured = captured
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Leaves captured null, which n fills with the invoke value for cases 2, 4, 5, 7, 14 and 16.
     * Case 1 reads nothing from captured, and case 12 first writes captured before reading it
     * back.
     */
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, completion: v7.c_2?, switchCase: Int) : super(2, completion) {
        this.switchCase = switchCase
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Used by cases 9 and 13, where n puts the invoke value into capturedA instead of captured.
     */
    constructor(capturedB: Any?, capturedC: Any?, completion: v7.c_2?, switchCase: Int) : super(2, completion) {
        this.switchCase = switchCase
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Case 0 keeps mutex in capturedC and state in capturedB. n's case 0 passes them back in that
     * order, and r reads them from those slots at label 0.
     */
    constructor(mutex: z8.c_2, state: k2_2, completion: v7.c_2?) : super(2, completion) {
        switchCase = 0
        capturedC = mutex
        capturedB = state
    }

    /**
     * Builds a fresh copy through n, so repeated invocations never share label or saved locals. It
     * then starts r on the copy with the unit value as the initial result.
     */
    override fun e(value: Any?, completion: Any?): Any? {
        val lambda = n(value, completion as v7.c_2) as f0_2
        return when (switchCase) {
            // these bodies never complete normally
            5, 7, 9 -> {
                // For these cases r's return value is dropped and the suspended marker is returned
                // instead. Cases 5 and 7 end only by throwing or by returning the marker, and case
                // 9 always returns the marker.
                lambda.r(r7.y_2.a)
                w7.a_2.COROUTINE_SUSPENDED
            }
            else -> lambda.r(r7.y_2.a)
        }
    }

    /**
     * Copies the captures into a new instance whose label starts at 0. Example: for switchCase 9
     * and value S, it builds f0_2(capturedB, capturedC, completion, 9) and sets its capturedA to
     * S. Cases 0, 1, 6, 8, 10, 11, 12, 15 and 17 ignore value.
     */
    override fun n(value: Any?, completion: v7.c_2): v7.c_2 {
        when (switchCase) {
            0 -> return f0_2(capturedC as z8.c_2, capturedB as k2_2, completion)
            1 -> return f0_2(capturedA, capturedB, capturedC, completion, 1)
            2 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 2)
                lambda.captured = value
                return lambda
            }
            3 -> {
                // Casts back to the case-3 constructor's types, so a wrong capture type fails here
                // with ClassCastException before any work starts.
                val lambda = f0_2(capturedA as f8.c_2, capturedB as AtomicReference<Any?>, capturedC as f8.e_2, completion)
                lambda.captured = value
                return lambda
            }
            4 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 4)
                lambda.captured = value
                return lambda
            }
            5 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 5)
                lambda.captured = value
                return lambda
            }
            6 -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 6)
            7 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 7)
                lambda.captured = value
                return lambda
            }
            8 -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 8)
            9 -> {
                val lambda = f0_2(capturedB, capturedC, completion, 9)
                lambda.capturedA = value
                return lambda
            }
            10 -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 10)
            11 -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 11)
            12 -> return f0_2(capturedA, capturedB, capturedC, completion, 12)
            13 -> {
                val lambda = f0_2(capturedB, capturedC, completion, 13)
                lambda.capturedA = value
                return lambda
            }
            14 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 14)
                lambda.captured = value
                return lambda
            }
            15 -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 15)
            16 -> {
                val lambda = f0_2(capturedA, capturedB, capturedC, completion, 16)
                lambda.captured = value
                return lambda
            }
            else -> return f0_2(captured, capturedA, capturedB, capturedC, completion, 17)
        }
    }

    /**
     * Runs one step of the body chosen by switchCase. It returns either the body's result or the
     * suspended marker; in the latter case, a later call resumes at the branch chosen by label.
     */
    override fun r(result: Any?): Any? {
        // Returned by bodies that finish without producing a value of their own.
        val unit = r7.y_2.a
        when (switchCase) {
            // Calls e on the object passed as mutex, then runs a0.h_2(state, null, 1) through
            // r8.x_2.h. After that, b(null) is called on the same object on every exit path,
            // whether the body succeeds or fails.
            0 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val mutex: z8.a_2
                // Resuming after the block. A failure in result still reaches b(null) before it is
                // rethrown.
                if (label == 2) {
                    mutex = captured as z8.a_2
                    try {
                        i8.a_2.B(result)
                    } catch (e: Throwable) {
                        mutex.b(null)
                        throw e
                    }
                } else {
                    val state: k2_2
                    if (label == 0) {
                        i8.a_2.B(result)
                        val lock = capturedC as z8.c_2
                        state = capturedB as k2_2
                        // Saved before the possible suspension so that label 1 can restore both
                        // the lock and the state.
                        captured = lock
                        capturedA = state
                        label = 1
                        if (lock.e(this) === suspended) return suspended
                        mutex = lock
                    } else if (label == 1) {
                        state = capturedA as k2_2
                        // Restored from the fields written at label 0, because locals do not
                        // survive a suspension.
                        mutex = captured as z8.a_2
                        i8.a_2.B(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val outcome = try {
                        val block = a0.h_2(state, null, 1)
                        // capturedA is cleared because state is no longer needed once the block
                        // has started. Only the lock is kept for the release at label 2.
                        captured = mutex
                        capturedA = null
                        label = 2
                        r8.x_2.h(block, this)
                    } catch (e: Throwable) {
                        mutex.b(null)
                        throw e
                    }
                    // If the block suspended, the release is deferred until r resumes at label 2.
                    if (outcome === suspended) return suspended
                }
                // Reached both when the block finished without suspending and when resuming at
                // label 2, so b(null) runs exactly once on each successful path.
                mutex.b(null)
                return unit
            }
            // When capturedA's flag a is false, returns unit at once without creating anything.
            1 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val collected: g8.r_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    collected = captured as g8.r_2
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    if (!(capturedA as d.o_2).a) return unit
                    // This holder is shared with the d.m_2 block that is wrapped into progress.
                    // Its flag a is checked only after onBack returns.
                    collected = g8.r_2()
                    val onBack = capturedB as f8.e_2
                    val channel = (capturedC as d.n_2).c as t8.e_2
                    val events = u8.d_2(channel, true)
                    val block = d.m_2(collected, null)
                    val progress = u8.m_2(events, block)
                    captured = collected
                    label = 1
                    // collected is saved into captured first, so the check after resumption reads
                    // the same holder.
                    if (onBack.e(progress, this) === suspended) return suspended
                }
                // If onBack returns while the holder's flag is still false, the body fails with
                // this message. This happens even though onBack itself succeeded.
                if (!collected.a) throw IllegalStateException("You must collect the progress flow")
                return unit
            }
            // Compares the transition's current value with entry. If they differ, it runs
            // transition.k with an n.r0_2 built for the target. If they match, it animates from
            // the current progress fraction. Both branches finish with unit when resumed at label
            // 1 or 2.
            2 -> {
                val entry = capturedB as e4.d_2
                val transition = capturedA as n.x0_2
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                    return unit
                }
                i8.a_2.B(result)
                val scope = captured as r8.v_2
                val current: f1_2 = transition.c
                val progress = transition.h
                if (current.value != entry) {
                    label = 1
                    val target: q1_2? = transition.e
                    // When target is null or the call finishes without suspending, the body
                    // returns unit. Only a suspended call falls through to return the marker.
                    if (target == null || n.m0_2.a(transition.k, n.r0_2(target, transition, entry, null), this) !== suspended) {
                        return unit
                    }
                } else {
                    // nanoseconds to milliseconds
                    val durationMillis = ((capturedC as q1_2).l.value as Number).toLong() / 1000000
                    val fraction = progress.h()
                    // The spec's duration is the remaining share of the full time. Example: l =
                    // 300000000 ns gives 300 ms, and a progress of 0.5 makes the duration (0.5 *
                    // 300).toInt() = 150.
                    val spec: v1_2 = n.d_2.n((progress.h() * durationMillis).toInt(), 6, null)
                    val block = d0.c0_2(scope, transition, entry, 2)
                    label = 2
                    // The animation starts from fraction and targets 0.0f, using d0.c0_2 built
                    // from scope, transition and entry.
                    if (n.d_2.c(fraction, 0.0f, spec, block, this, 4) !== suspended) return unit
                }
                return suspended
            }
            // Publishes a new h1.r_2 session into reference and waits on any previous session's a
            // before running action with the new session's b. On every exit, it clears reference
            // only if that reference still holds this session.
            3 -> {
                val reference = capturedB as AtomicReference<Any?>
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val session: h1.r_2
                val outcome: Any?
                if (label == 2) {
                    session = captured as h1.r_2
                    outcome = try {
                        i8.a_2.B(result)
                        result
                    } catch (e: Throwable) {
                        // Failure path at label 2. This clears the reference just as the normal
                        // path does before the exception is rethrown.
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {}
                        throw e
                    }
                } else {
                    if (label == 0) {
                        i8.a_2.B(result)
                        val scope = captured as r8.v_2
                        // The session pairs r8.x_2.o of the scope's context with the value that
                        // capturedA's f produces for this scope.
                        val job = r8.x_2.o(scope.p())
                        val sessionValue = (capturedA as f8.c_2).f(scope)
                        session = h1.r_2(job, sessionValue)
                        // getAndSet publishes the new session before any suspension, so a
                        // concurrent caller sees it as the previous session.
                        val previous = reference.getAndSet(session) as h1.r_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            captured = session
                            label = 1
                            // Only a non-null previous session makes the body call r8.x_2.g.
                            // Without one, it goes straight to action.
                            if (r8.x_2.g(previousJob, this) === suspended) return suspended
                        }
                    } else if (label == 1) {
                        // Restored from captured because the previous session's call may have
                        // suspended.
                        session = captured as h1.r_2
                        i8.a_2.B(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        val action = capturedC as f8.e_2
                        val sessionValue = session.b
                        captured = session
                        label = 2
                        action.e(sessionValue, this)
                    } catch (e: Throwable) {
                        // If action throws, the reference is cleared in the same way before
                        // rethrowing, so a failed session does not remain published.
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {}
                        throw e
                    }
                    if (outcome === suspended) return suspended
                }
                // clear the reference unless a newer session has replaced it
                while (!reference.compareAndSet(session, null) && reference.get() === session) {}
                return outcome
            }
            // Takes the scope's v7.d_2.a element and builds a context with a j4.a0_2 element and a
            // w8.u_2 keyed by the database's i. It runs capturedC's block in that context and
            // hands the result to capturedB's i.
            4 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val continuation: v7.c_2
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    continuation = captured as v7.c_2
                    i8.a_2.B(result)
                    outcome = result
                } else {
                    i8.a_2.B(result)
                    // The !! throws NullPointerException when the scope's context has no element
                    // for that key.
                    val interceptor = (captured as r8.v_2).p().I(v7.d_2.a)!! as v7.e_2
                    val database = capturedA as j4.t_2
                    val element = j4.a0_2(interceptor)
                    val transactionKey = database.i
                    // Keyed by the identity hash of the new element, so each run gets its own
                    // thread element.
                    val threadElement = w8.u_2(System.identityHashCode(element), transactionKey)
                    val context = y1.c_2.A(interceptor as v7.a_2, element).a0(threadElement)
                    continuation = capturedB as r8.g_2
                    val block = capturedC as a0.h_2
                    captured = continuation
                    label = 1
                    // The r8.g_2 is saved into captured before the call so that the outcome can be
                    // delivered after a resume at label 1.
                    outcome = r8.x_2.D(context, block, this)
                    if (outcome === suspended) return suspended
                }
                continuation.i(outcome)
                return unit
            }
            // Adds one observer count per table in tableIds, runs a sync when any count rises from
            // 0, and registers a d0.n0_2 observer before suspending at label 3. Any throwable
            // raised at or after that point is caught, the counts are decremented, and the
            // throwable is rethrown.
            5 -> {
                val tableIds = capturedB as IntArray
                val tracker = capturedA as j4.m0_2
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val error: Throwable
                // Resuming at label 3, the m2.e_2 thrown right after, or anything raised while
                // resuming, becomes error for the cleanup below.
                if (label == 3) {
                    error = try {
                        i8.a_2.B(result)
                        throw m2.e_2()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    val collector: u8.i_2
                    val needsSync: Boolean
                    var context: Any? = null
                    when (label) {
                        0 -> {
                            i8.a_2.B(result)
                            collector = captured as u8.i_2
                            // The counts array and the flag a are changed only while holding this
                            // lock. The lock is released in finally even if an index is out of
                            // range.
                            val observed = tracker.h
                            val lock = observed.b as ReentrantLock
                            lock.lock()
                            var changed: Boolean
                            try {
                                changed = false
                                // Example: for tableIds [2, 5] with counts[2] = 0 and counts[5] =
                                // 1, the counts become 1 and 2. changed is true because of table
                                // 2.
                                for (tableId in tableIds) {
                                    val counts = observed.c as LongArray
                                    // first observer of this table
                                    if (counts[tableId]++ == 0L) {
                                        observed.a = true
                                        changed = true
                                    }
                                }
                            } finally {
                                lock.unlock()
                            }
                            // Only a count rising from 0 triggers the sync. If every table already
                            // had observers, the body skips straight to registration.
                            if (changed) {
                                val database = tracker.a
                                captured = collector
                                label = 1
                                // The result of a5.h0_2.v is the context in which a2.l0_2 runs at
                                // label 2. When the call suspends, the result arrives as result at
                                // label 1.
                                context = a5.h0_2.v(database, false, this)
                                if (context === suspended) return suspended
                            }
                            needsSync = changed
                        }
                        1 -> {
                            collector = captured as u8.i_2
                            i8.a_2.B(result)
                            context = result
                            needsSync = true
                        }
                        2 -> {
                            collector = captured as u8.i_2
                            i8.a_2.B(result)
                            needsSync = false
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // At label 2 this is false, so the sync is not repeated after resuming from
                    // it.
                    if (needsSync) {
                        val coroutineContext = context as v7.h_2
                        val block = a2.l0_2(tracker, null, 4)
                        captured = collector
                        label = 2
                        if (r8.x_2.D(coroutineContext, block, this) === suspended) return suspended
                    }
                    error = try {
                        val version = g8.v_2()
                        val observers = tracker.i
                        val tableNames = capturedC as Array<String>
                        val observer = d0.n0_2(version, collector, tableNames, tableIds, 1)
                        // captured is dropped before the final suspension because nothing after
                        // label 3 reads the collector.
                        captured = null
                        label = 3
                        observers.t(observer, this)
                        // Returns the marker whatever t returns, so the body leaves only through
                        // the catch or a later resume at label 3.
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Cleanup runs only after error has been set. The lock is taken again, and the
                // counts are changed under it.
                val observed = tracker.h
                val lock = observed.b as ReentrantLock
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        val counts = observed.c as LongArray
                        // last observer of this table
                        if (counts[tableId]-- == 1L) {
                            observed.a = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // The body always ends by throwing the captured error.
                throw error
            }
            // Gets a ForegroundInfo future from the worker and awaits it. It then fails if the
            // result is null, logs, and submits a k5.o_2 task on the updater's executor, returning
            // the task's result.
            6 -> {
                val workSpecId = (capturedA as j5.n_2).c
                val worker = captured as a5.y_2
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val info: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        i8.a_2.B(result)
                        return result
                    }
                    i8.a_2.B(result)
                    info = result
                } else {
                    i8.a_2.B(result)
                    val foregroundInfoFuture = worker.a()
                    label = 1
                    // A null result from the await becomes the IllegalStateException below, with
                    // the work spec id in the message.
                    info = b5.k0_2.a(foregroundInfoFuture, worker, this)
                    if (info === suspended) return suspended
                }
                val foregroundInfo = info as a5.n_2?
                    ?: throw IllegalStateException(p.r_2.d("Worker was marked important (", workSpecId, ") but did not provide ForegroundInfo"))
                val tag = k5.n_2.a
                a5.z_2.e().a(tag, "Updating notification for $workSpecId")
                val updater = capturedB as k5.p_2
                val context = capturedC as Context
                val id: UUID = worker.b.a
                val executor = updater.a.a
                val task = k5.o_2(updater, id, foregroundInfo, context, 0)
                // y1.c_2.p wraps the a5.r_2 built from the executor and the task, and its result
                // is what this body returns.
                val future = y1.c_2.p(a5.r_2(0, executor, task))
                // label is set to 2 before the check, so a resumption after the continuation
                // returns result directly.
                label = 2
                try {
                    // An already completed future is read at once. An ExecutionException is
                    // rethrown as its cause, and the !! throws NullPointerException when there is
                    // no cause.
                    if (future.isDone) {
                        return h3.h_2.f(future)
                    }
                } catch (e: ExecutionException) {
                    throw e.cause!!
                }
                // Otherwise a new r8.g_2 is built around this coroutine, b5.m_2 is registered on
                // the future with h3.m_2.INSTANCE, and a2.k0_2 is attached through x. The body
                // returns what u() gives.
                val continuation = r8.g_2(1, g.a_2.p(this))
                future.a(b5.m_2(future, continuation, 1), h3.m_2.INSTANCE)
                continuation.x(a2.k0_2(future, 10))
                return continuation.u()
            }
            // Runs an h0_2 block built from the four captures through r8.x_2.h and throws m2.e_2
            // once that call returns.
            7 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    val pointerScope = captured as h2.p0
                    val onEvent = capturedA as f8.c_2
                    val source = capturedB as m0.b_2
                    val target = capturedC as m0.j_2
                    val block = h0_2(pointerScope, onEvent, source, target, null, 4)
                    label = 1
                    if (r8.x_2.h(block, this) === suspended) return suspended
                }
                throw m2.e_2()
            }
            // Skips everything when captured already equals the animatable's e.value. Otherwise it
            // calls n.c_2.c toward captured with the spec held in capturedB's state, then notifies
            // the listener.
            8 -> {
                val animatable = capturedA as n.c_2
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    if (captured == animatable.e.value) return unit
                    val targetValue = captured
                    val specState: m2_2 = capturedB as v0.x0_2
                    val spec = specState.value as n.i_2
                    label = 1
                    if (n.c_2.c(capturedA as n.c_2, targetValue, spec, null, this, 12) === suspended) return suspended
                }
                val listenerState: m2_2 = capturedC as v0.x0_2
                // The listener is read after the call returns, so it is the listener current at
                // that time. When the listener is null, nothing is called.
                val listener = listenerState.value as f8.c_2?
                listener?.f(animatable.d())
                return unit
            }
            // Loops forever. On each pass it calls B with a d0.f0_2 frame callback, and while the
            // shared scale holder reads 0.0f, it calls u8.g0_2.j on a frame flow with an n.d0_2
            // condition.
            9 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val scale: g8.s_2
                val scope: r8.v_2
                when (label) {
                    0 -> {
                        i8.a_2.B(result)
                        scope = capturedA as r8.v_2
                        scale = g8.s_2()
                        // scale starts at 1.0f, so the first pass skips the wait on the frame
                        // flow.
                        scale.a = 1.0f
                    }
                    1 -> {
                        scale = captured as g8.s_2
                        scope = capturedA as r8.v_2
                        i8.a_2.B(result)
                        // When resuming from the frame call, a scale of 0.0f leads to the wait
                        // before the loop continues.
                        if (scale.a == 0.0f) {
                            val frames = v0.b_2.A(a0.a_2(scope, 27))
                            val condition = n.d0_2(2, null)
                            capturedA = scope
                            captured = scale
                            label = 2
                            if (u8.g0_2.j(frames, condition, this) === suspended) return suspended
                        }
                    }
                    2 -> {
                        scale = captured as g8.s_2
                        scope = capturedA as r8.v_2
                        i8.a_2.B(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // runs frame after frame until the coroutine is cancelled
                while (true) {
                    val state = capturedB as v0.x0_2
                    val animation = capturedC as n.e0_2
                    // The callback receives scale, so whatever it writes there decides whether the
                    // wait runs after each frame.
                    val onFrame = d0.f0_2(state, animation, scale, scope, 3)
                    capturedA = scope
                    captured = scale
                    label = 1
                    // Throws ClassCastException whenever the context holds an element for
                    // h2.f1_2.e. The frame call is never reached in that case.
                    if (h().I(h2.f1_2.e) != null) {
                        throw ClassCastException()
                    }
                    // The loop leaves only by suspending. label and the saved fields are set
                    // beforehand, so the resume re-enters at branch 1 or 2.
                    if (v0.b_2.q(h()).B(onFrame, this) === suspended) {
                        break
                    }
                    if (scale.a == 0.0f) {
                        val frames = v0.b_2.A(a0.a_2(scope, 27))
                        val condition = n.d0_2(2, null)
                        capturedA = scope
                        captured = scale
                        label = 2
                        if (u8.g0_2.j(frames, condition, this) === suspended) {
                            break
                        }
                    }
                }
                // Also returned for cases 5, 7 and 9 by e, so reaching this line and suspending
                // are handled the same way.
                return suspended
            }
            // Converts capturedB's Rect into a d3.k_2 in left, top, right, bottom order and passes
            // it to n2.d_2.a with the session. The result, converted by o1.h0_2.r, goes to
            // capturedC's Consumer.
            10 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val captureResult: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                    captureResult = result
                } else {
                    i8.a_2.B(result)
                    val scrollCapture = captured as n2.d_2
                    val session = capturedA as ScrollCaptureSession
                    val rect = capturedB as Rect
                    val bounds = d3.k_2(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captureResult = n2.d_2.a(scrollCapture, session, bounds, this)
                    if (captureResult === suspended) return suspended
                }
                (capturedC as Consumer<Any?>).accept(o1.h0_2.r(captureResult as d3.k_2))
                return unit
            }
            // On API level 33 and above, calls G on captured with the POST_NOTIFICATIONS
            // permission name. It then runs a NoticeTask on y8.d_2.d and, afterward, acts on
            // capturedB.
            11 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    if (Build.VERSION.SDK_INT >= 33) {
                        (captured as d.l_2).G("android.permission.POST_NOTIFICATIONS")
                    }
                    val notices: NoticeRepository = (capturedA as AppViewModel).notices
                    label = 1
                    if (r8.x_2.D(y8.d_2.d, NoticeTask(notices, null, 0), this) === suspended) return suspended
                }
                // The comparison with a possibly null String is null-safe, so a null capturedB
                // skips the call.
                if ((capturedB as String?) == "notices") {
                    e4.u_2.b(capturedC as e4.u_2, "notices")
                }
                return unit
            }
            // Loads the entry whose id is capturedC's id and passes the loaded entry's id to the
            // callback.
            12 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val callback: f8.c_2
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    callback = captured as f8.c_2
                    i8.a_2.B(result)
                    loaded = result
                } else {
                    i8.a_2.B(result)
                    callback = capturedA as f8.c_2
                    val repository = (capturedB as AppViewModel).repository
                    val id = (capturedC as Entry).id
                    // The callback is moved into captured so that it survives the suspension
                    // inside loadEntry.
                    captured = callback
                    label = 1
                    loaded = repository.loadEntry(id, this)
                    if (loaded === suspended) return suspended
                }
                callback.f((loaded as Entry).id)
                return unit
            }
            // Sets state.value to the list loaded for the entry's relatedKey. With no key, it sets
            // the value to null without suspending.
            13 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val state: m1_2
                val entries: List<*>?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    state = captured as m1_2
                    i8.a_2.B(result)
                    entries = result as List<*>?
                } else {
                    state = capturedA as m1_2
                    i8.a_2.B(result)
                    val entry = capturedB as Entry
                    val key = entry.relatedKey
                    if (key != null) {
                        val viewModel = capturedC as AppViewModel
                        val dispatcher = r8.g0_2.a
                        val block = d0.w0_2(viewModel, entry, key, null, 1)
                        // capturedA is cleared and the state is moved into captured, so label 1
                        // restores it from there.
                        capturedA = null
                        captured = state
                        label = 1
                        val loaded = r8.x_2.D(dispatcher, block, this)
                        if (loaded === suspended) return suspended
                        entries = loaded as List<*>?
                    } else {
                        entries = null
                    }
                }
                state.value = entries
                return unit
            }
            // Sets node.C, runs an h0_2 block through the node's v with Default priority, then
            // calls animation.b(). Every exit resets C and z and calls animation.a, passing the
            // exception only for a cancellation.
            14 -> {
                val node = capturedA as r.h_2
                val animation = node.x
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                val step = label
                // job is built only at label 0. On resume it stays null, but it was already handed
                // to the block before the suspension.
                var job: r8.y0_2? = null
                when (step) {
                    0 -> {
                        i8.a_2.B(result)
                        job = r8.x_2.o((captured as r8.v_2).p())
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (step == 0) {
                        node.C = true
                        val gestures: n1_2 = node.v
                        val priority = p.t0_2.Default
                        val state = capturedB as b2_2
                        val update = capturedC as r.d_2
                        val block = h0_2(state, node, update, job, null, 8)
                        label = 1
                        if (gestures.f(priority, block, this) === suspended) return suspended
                    } else {
                        i8.a_2.B(result)
                    }
                    // Reached only after the block returns. A failure inside the block skips b()
                    // and goes to the catches.
                    animation.b()
                } catch (e: CancellationException) {
                    // A cancellation is passed to a. Any other throwable is reported as a(null)
                    // before it is rethrown.
                    node.C = false
                    animation.a(e)
                    node.z = false
                    throw e
                } catch (e: Throwable) {
                    node.C = false
                    animation.a(null)
                    node.z = false
                    throw e
                }
                // On success a(null) follows b(), and both flags are cleared.
                node.C = false
                animation.a(null)
                node.z = false
                return unit
            }
            // Builds a value through v0.b_2.A from n0.j_2(state, 7) and calls its a with a d0.n0_2
            // built from the four captures. The body returns unit once that call finishes.
            15 -> {
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    val state = captured as x.w_2
                    val block = capturedA as f8.c_2
                    val info = capturedB as t0.i_2
                    val range = capturedC as l8.d_2
                    label = 1
                    val outcome = v0.b_2.A(n0.j_2(state, 7)).a(d0.n0_2(state, block, info, range, 3), this)
                    if (outcome === suspended) return suspended
                }
                return unit
            }
            // Acts on captured's ordinal. 0 calls upstream.a(flow), 1 does nothing, 2 calls
            // flow.i(null, capturedC), and any other ordinal throws m2.e_2.
            16 -> {
                val flow = capturedB as u8.q0
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    when ((captured as u8.i0_2).ordinal) {
                        0 -> {
                            val upstream = capturedA as u8.h_2
                            label = 1
                            if (upstream.a(flow, this) === suspended) return suspended
                        }
                        1 -> {}
                        2 -> {
                            // u8.g0_2.a in capturedC is treated as a marker that forbids the
                            // reset. Any other initial value is passed to i.
                            if (capturedC === u8.g0_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            flow.i(null, capturedC)
                        }
                        else -> throw m2.e_2()
                    }
                }
                return unit
            }
            else -> {
                // Handles the command in captured. u8.j0_2.a calls upstream.a(flow) at once.
                // u8.j0_2.b first waits on flow.g() with a u8.x_2 condition. Any other command
                // maps flow.g() through that command, then collects the mapped values with a
                // case-16 instance.
                val upstream = capturedA as u8.h_2
                val flow = capturedB as u8.q0
                val suspended = w7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        i8.a_2.B(result)
                        return unit
                    }
                    // Labels 3 and 4 end with unit. Label 2 falls through to the upstream call
                    // below.
                    if (label != 2) {
                        if (label != 3 && label != 4) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        i8.a_2.B(result)
                        return unit
                    }
                    i8.a_2.B(result)
                } else {
                    i8.a_2.B(result)
                    val command = captured as u8.n0_2
                    if (command === u8.j0_2.a) {
                        label = 1
                        if (upstream.a(flow, this) === suspended) return suspended
                        return unit
                    }
                    if (command !== u8.j0_2.b) {
                        val subscriptions = flow.g()
                        val mapper = u8.l0_2(command, null)
                        // The mapped flow uses capacity -2 with the SUSPEND overflow policy in the
                        // v7.i_2.a context.
                        val overflow = t8.a_2.SUSPEND
                        val context = v7.i_2.a
                        val mapped = v8.j_2(mapper, subscriptions, context, -2, overflow)
                        val filter = u8.m0_2(2, null, 0)
                        // The u8.m0_2 filter is applied, and u8.g0_2.h is applied twice to the
                        // result.
                        val commands = u8.g0_2.h(u8.g0_2.h(u8.q_2(mapped, filter, 1)))
                        val initial = capturedC
                        // The collector is a case-16 instance with no completion. It carries
                        // upstream, flow and the initial value in capturedC for each command it
                        // receives.
                        val collector = f0_2(upstream, flow, initial, null, 16)
                        label = 4
                        if (u8.g0_2.g(commands, collector, this) === suspended) return suspended
                        return unit
                    }
                    val subscriptions = flow.g()
                    val condition = u8.x_2(2, null)
                    label = 2
                    if (u8.g0_2.j(subscriptions, condition, this) === suspended) return suspended
                }
                // Reached after the condition on flow.g() is met, either directly or on resume at
                // label 2. label 3 marks the upstream call.
                label = 3
                if (upstream.a(flow, this) !== suspended) return unit
                return suspended
            }
        }
    }
}
