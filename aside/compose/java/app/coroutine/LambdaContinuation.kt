/*
 * Runs many different suspend lambda bodies from one SuspendLambda class, picking the body by the
 * index fixed at construction. A caller invokes an instance as a two-argument function. invoke
 * builds a fresh copy through create and drives that copy's invokeSuspend with a Unit result, so
 * each call starts a separate state machine. invokeSuspend reads capturedField as the body's input
 * and uses labelField as the resume point. It records the next label before each suspending call,
 * returns COROUTINE_SUSPENDED when that call suspends, and on resumption re-enters through the
 * branch for that label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

/**
 * Suspend lambda bodies selected by [index]. [labelField] holds the resume point,
 * except for index 18 where it holds the target item index.
 */
class LambdaContinuation : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Chooses the body in invokeSuspend and the copy rule in create; any value outside 0 to 18
     * falls through to the spring-animation body.
     */
    val index: Int
    /**
     * Input of the body, cast to a different type for each index; for index 12 it holds the
     * CoroutineScope given as invoke's first argument, stored again before every frame wait.
     */
    var capturedField: Any? = null
    /**
     * Starts at 0 for every body except 18; a label a body never sets makes that body throw
     * IllegalStateException.
     */
    var labelField: Int = 0

    /**
     * Index 12 form: capturedField stays null here and create assigns the scope right after
     * construction.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        index = 12
    }

    /**
     * create uses this form for every index other than 12 and 18, copying the captured input as is
     * with the label at 0.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        this.index = index
        capturedField = captured
    }

    /**
     * Index 18 form: the item index rides in labelField, so the copy made by create carries it
     * without another field.
     */
    constructor(state: y.u_2?, itemIndex: Int, completion: Continuation<Any?>?) : super(2, completion) {
        index = 18
        capturedField = state
        labelField = itemIndex
    }

    /**
     * Each call runs a copy from create, so this instance itself never advances and can be invoked
     * again.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? = when (index) {
        // For index 11 the caller always sees the suspended marker, whatever the copy's first run
        // returned.
        11 -> {
            (create(value, completion) as LambdaContinuation).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        // Index 18 never suspends, so its result is dropped and Unit is returned directly.
        18 -> {
            (create(value, completion) as LambdaContinuation).invokeSuspend(Result.success(Unit))
            Unit
        }
        else -> (create(value, completion) as LambdaContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Makes the copy for one run; the invoke argument is kept only for index 12, and the other
     * indices ignore value and reuse the captured input.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (index) {
            12 -> LambdaContinuation(2, continuation).also { it.capturedField = value }
            18 -> LambdaContinuation(capturedField as y.u_2?, labelField, continuation)
            else -> LambdaContinuation(capturedField, continuation, index)
        }
    }

    // Runs a suspending call with this continuation as its completion.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Every branch follows one shape: at label 0 it rethrows any failure in result, sets the next
     * label, then makes one suspending call with this object as completion. If the call suspends,
     * the marker is returned and the resumed outcome comes back here, where the label branch
     * unwraps it with getOrThrow so that failures and cancellation surface as exceptions.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (index) {
            0 -> {
                val node = capturedField as a2.m0_2
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val handler: PointerInputEventHandler = node.w
                        labelField = 2
                        // The handler's suspend invoke runs with node as its PointerInputScope
                        // receiver.
                        if (callSuspending { with(handler) { node.invoke() } } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Label 2 is what gets stored, but the resume branch accepts 1 as well, and
                    // both finish with Unit.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as m0.f_2
                        labelField = 1
                        // The block built from owner and null runs as a coroutineScope, which
                        // returns only after every child the block launches has finished.
                        val block = ja.j1_2(owner, null) as suspend CoroutineScope.() -> Any?
                        if (callSuspending { coroutineScope(block) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as d0.o1_2
                        labelField = 1
                        // A new k.j0_2 is made on each run and handed to the collector together
                        // with owner, so separate runs do not share it.
                        val collected = k.j0_2()
                        val flow = owner.a.a
                        val collector = d0.n1_2(0, collected, owner)
                        callSuspending { flow.collect(collector) }
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as j4.g_2
                        labelField = 1
                        // The value from owner.a() is dropped; the body finishes with Unit once
                        // the call completes.
                        if (callSuspending { owner.a() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as j4.m0_2
                        labelField = 1
                        if (callSuspending { owner.f() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val deferred = capturedField as Deferred<*>
                        labelField = 1
                        // The awaited value becomes the lambda's result, both when await returns
                        // at once and, at label 1, after it resumes; a failed Deferred throws here
                        // or from getOrThrow.
                        return callSuspending { deferred.await() }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as n.x0_2
                        labelField = 1
                        if (callSuspending { n.x0_2.j(owner) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as oa.q0
                        labelField = 1
                        if (callSuspending { oa.q0.e(owner) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val target = (capturedField as ia.a_2).e
                        labelField = 1
                        if (callSuspending { target.s() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        // Three holders, each starting at null, are made per run and passed to the
                        // collector by reference, so it can write them across emissions.
                        val firstHolder = Ref.ObjectRef<Any?>()
                        val secondHolder = Ref.ObjectRef<Any?>()
                        val thirdHolder = Ref.ObjectRef<Any?>()
                        val owner = capturedField as p.a0_2
                        val flow = owner.u.a
                        val collector = d0.n0_2(firstHolder, secondHolder, thirdHolder, owner, 2)
                        labelField = 1
                        callSuspending { flow.collect(collector) }
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as p.f0_2
                        labelField = 1
                        if (callSuspending { w5.c_2.h(owner, null) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                val node = capturedField as p.r0_2
                // Resuming after a receive goes straight to the loop head.
                var receiveFirst = true
                // Label 1 means a channel.d() call has just returned; label 2 means a frame wait
                // has just returned and node.z's d() still has to run.
                when (labelField) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        // After a channel call the pre-loop receive is skipped, so control enters
                        // the loop, which waits for a frame first when node.z is set.
                        receiveFirst = false
                    }
                    2 -> {
                        result.getOrThrow()
                        val magnifier = node.z
                        if (magnifier != null) {
                            (magnifier as p.d1_2).d()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On a fresh start the channel call runs once before the loop, and only when
                // node.E is non-null.
                if (receiveFirst) {
                    val channel = node.E
                    if (channel != null) {
                        labelField = 1
                        if (callSuspending { channel.d() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Each pass waits one frame and then calls d() on node.z, then calls channel.d();
                // any suspension breaks out with the label already set for the resume.
                while (true) {
                    if (node.z != null) {
                        labelField = 2
                        if (callSuspending { withFrameMillis { } } == COROUTINE_SUSPENDED) {
                            break
                        }
                        // node.z is read again after the wait because the field can change while
                        // this body is suspended.
                        val magnifier = node.z
                        if (magnifier != null) {
                            (magnifier as p.d1_2).d()
                        }
                    }
                    val channel = node.E
                    if (channel != null) {
                        labelField = 1
                        if (callSuspending { channel.d() } == COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // The loop is left only through break, so this body never completes normally; it
                // ends only when an exception, such as cancellation, is thrown from getOrThrow or
                // from a call.
                return COROUTINE_SUSPENDED
            }
            12 -> {
                val scope: CoroutineScope
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        // Both entry labels recover the scope from capturedField, which is why the
                        // loop stores it back before each wait.
                        scope = capturedField as CoroutineScope
                    }
                    1 -> {
                        scope = capturedField as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits one frame per pass until the scope's Job is no longer active; if the
                // context has no Job, isActive stays true.
                while (scope.coroutineContext.isActive) {
                    capturedField = scope
                    labelField = 1
                    // withFrameNanos needs a MonotonicFrameClock in the coroutine context, and the
                    // empty block ignores the frame time.
                    if (callSuspending { withFrameNanos { } } == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (capturedField as i4.a_2).f as t8.e_2
                        labelField = 1
                        // The block built from the channel runs as a coroutineScope, and its
                        // result is returned as the lambda's result, both directly and at label 1.
                        val block = a0.h_2(channel, null, 28) as suspend CoroutineScope.() -> Any?
                        return callSuspending { coroutineScope(block) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                val target = capturedField as m1.n_2?
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        // A null target ends the body at once, with no delay and no call.
                        if (target == null) {
                            return Unit
                        }
                        labelField = 1
                        // Waits 300 ms before acting; if the coroutine is cancelled during the
                        // wait, an exception is thrown and the call below is skipped.
                        if (callSuspending { delay(300L) } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both on the direct path and on resumption at label 1, with target known
                // to be non-null.
                m1.n_2.b(target)
                return Unit
            }
            15 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as ja.o1_2
                        labelField = 1
                        if (callSuspending { owner.f() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val flow = capturedField as Flow<*>
                        labelField = 1
                        // Terminal collect with no action: runs the flow to completion and drops
                        // every value.
                        if (callSuspending { flow.collect() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        val owner = capturedField as v2.c_2
                        labelField = 1
                        if (callSuspending { owner.a() } == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                result.getOrThrow()
                val state = capturedField as y.u_2
                val itemIndex = labelField
                val position = state.d
                // state.m is reset only when position.b.h() differs from itemIndex or
                // position.c.h() is not 0; for example, itemIndex 5 with b.h() at 5 and c.h() at 0
                // skips the reset, while b.h() at 4 runs it.
                if (position.b.h() != itemIndex || position.c.h() != 0) {
                    val animator: androidx.compose.foundation.lazy.layout.b_2 = state.m
                    animator.d()
                    animator.b = null
                }
                // Runs whether or not the reset above happened, passing itemIndex and 0, and then
                // clears position.e.
                position.a(itemIndex, 0)
                position.e = null
                // Safe call: when state.j is null, k() is skipped.
                state.j?.k()
                return Unit
            }
            else -> {
                when (labelField) {
                    0 -> {
                        result.getOrThrow()
                        // Only the AnimationState class is checked by this cast, not its type
                        // arguments, so a state holding a different type fails later, when it is
                        // used.
                        val animationState = (capturedField as j5.k_2).d as AnimationState<Float, AnimationVector1D>
                        val target = 0.0f
                        // The spring has stiffness 400 and counts as settled within 0.5 of the
                        // target 0.
                        val spec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                        labelField = 1
                        // With sequentialAnimation set to true, the animation starts from the
                        // state's last frame time instead of waiting for a new frame.
                        if (callSuspending {
                                animationState.animateTo(target, spec, sequentialAnimation = true)
                            } == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
