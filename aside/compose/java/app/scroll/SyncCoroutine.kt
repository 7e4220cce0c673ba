/*
 * Runs many unrelated suspend blocks through one class: the kind value picks a branch in create
 * and invokeSuspend, and first and second hold that branch's two captured values. Each block is
 * resumable. The label field records where a branch last suspended, and invokeSuspend re-enters
 * the same branch and reads label to continue from that point. A caller runs a block through
 * invoke, which calls create to build a fresh instance with a new continuation and then runs it.
 * Some branches also reuse first to keep a local value, such as a scope, a transaction or a state
 * flow, across a suspension. The branches cover pipes, tap gestures, constraint tracking, popup
 * positioning, text input sessions, database transactions and queries, cursor blinking, form
 * capture saving, sync messages and drag events.
 */
package app.scroll

import actions.TapAction

import android.view.View
import android.view.textclassifier.TextClassifier

import androidx.lifecycle.f0_2

import base.Pair
import base.Unit
import base.ValidationIssue

import channels.BufferedChannel
import channels.EventChannel
import channels.ProducerCoroutine
import channels.ProducerScope
import channels.ReceiveChannel

import clicks.ClickHandler

import collections.CollectionHelpers
import collections.EmptyMap
import collections.IterableHelpers
import collections.MapHelpers

import common.CloseAction
import common.LaunchedBlock
import common.PointerScope

import community.CommunityEntity
import community.CommunitySelection

import concurrent.CancellableContinuationImpl
import concurrent.CoroutineHelpers
import concurrent.CoroutineScope
import concurrent.Dispatchers
import concurrent.Job

import constraints.ConstraintLog
import constraints.ConstraintsNotMet
import constraints.NetworkRequestController

import controllers.ConstraintController
import controllers.ConstraintListener

import coroutines.ContextElement
import coroutines.Continuation
import coroutines.CoroutineContext

import data.KeyValueStore

import database.Database
import database.InvalidationTracker
import database.Query
import database.TransactionElement

import dbtasks.InsertBlock
import dbtasks.QueryBlock

import errors.NothingReached

import flow.Flow
import flow.FlowAction
import flow.FlowHelpers
import flow.HotFlow
import flow.SharedFlow
import flow.SharedFlowImpl
import flow.StateFlowImpl

import forms.FormSession

import frames.FrameWrapper

import functions.Function0
import functions.Function1
import functions.Function2

import gestures.GestureDefaults
import gestures.GestureEvent
import gestures.GestureTarget
import gestures.PressHandler
import gestures.TapGestures

import handlers.CancelHandler

import helpers.Helpers

import home.HomeViewModel

import interaction.InteractionSource
import interaction.PressInteraction
import interaction.ReleaseInteraction

import interception.ContinuationHelpers

import intrinsics.CoroutineSingletons

import java.nio.charset.Charset
import java.time.format.DateTimeFormatter

import json.JsonArray
import json.JsonObject
import json.JsonPrimitive
import json.JsonPrimitives

import jvm.Intrinsics
import jvm.ObjectRef

import jvminternal.SuspendLambda

import logs.TrackerLog

import org.elrovex.core.model.FormIndex
import org.elrovex.core.model.instance.TreeElement
import org.lordalix.mobile_app.R

import pipes.Pipes

import platform.AnimationPolicy
import platform.InputSessionScope
import platform.LifecycleObservers
import platform.TapGestureBlock
import platform.TextInputService
import platform.ValueCollector
import platform.ViewCompositionContexts
import platform.WindowInfo

import popup.FrameTick
import popup.PopupLayout

import produce.ChannelHelpers

import runtime.FrameClocks
import runtime.Recomposer
import runtime.ValueState

import scheduling.IoDispatcher
import scheduling.SchedulerDispatcher

import scrolling.DragHandler

import settings.SettingsRepository

import sheet.SheetState

import sqlite.Connection

import support.Logger
import support.Strings

import sync.ApiError
import sync.ApiException
import sync.AuthError
import sync.LinkError
import sync.Locked
import sync.NoSignal
import sync.NotLinked
import sync.SyncResult
import sync.SyncRunner
import app.sync.SyncTask
import sync.Synced

import text.StringHelpers
import text.TextCharsets

import textfield.CursorBlink
import textfield.FieldState
import textfield.FieldUpdater
import textfield.SelectionState

import textinput.ActiveSession

import trackers.ConstraintTracker

import transactions.TransactionBlock

import ui.CaptureUiState
import ui.CaptureViewModel
import ui.FrameCallback
import ui.LinkUiState
import ui.LinkViewModel
import ui.SyncViewModel

import units.Density

/**
 * Suspend block whose body is chosen by [kind]; [first] and [second] hold the captured values.
 */
class SyncCoroutine : SuspendLambda, Function2 {
    /**
     * Resume point of the running branch. It is 0 before the first step, and each branch sets it
     * to 1 (or 2 to 4 in the branches with several suspension points) just before a call that may
     * suspend. Any other value makes a branch throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /** Selects which block this instance runs. */
    @JvmField
    val kind: Int

    /**
     * Mutable because several branches overwrite it while running: they keep the scope,
     * transaction, job or message flow here so that the value survives a suspension and can be
     * read back on resume.
     */
    @JvmField
    var first: Any? = null

    /**
     * Stays fixed for the instance's lifetime. Every branch reads it, usually as the object the
     * block acts on, and create copies it into each new instance.
     */
    @JvmField
    val second: Any?

    constructor(classifier: TextClassifier?, block: Function2?, completion: Continuation?) : super(2, completion) {
        // The kind is fixed at 17 here, and create calls this constructor back with the same two
        // values, so a classifier block keeps its kind without passing one in.
        kind = 17
        first = classifier
        second = block
    }

    /**
     * Same pattern for kind 18: the suspend block to run and the view model whose link state it
     * updates.
     */
    constructor(block: Function1?, viewModel: LinkViewModel?, completion: Continuation?) : super(2, completion) {
        kind = 18
        first = block
        second = viewModel
    }

    /**
     * General constructor used by most branches of create. Both captured values are known up
     * front, so neither depends on the receiver passed to create.
     */
    constructor(first: Any?, second: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null. create fills it with the receiver value for the kinds that need one, and
     * kind 23 leaves it empty until invokeSuspend stores the message flow there.
     */
    constructor(second: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Builds a fresh instance for the receiver p1 and continuation p2, then starts it with Unit as
     * the first result. The cast on p1 only checks the receiver type that each branch expects.
     */
    final override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            5 -> return (create(p1 as ProducerScope?, p2 as Continuation?) as SyncCoroutine).invokeSuspend(Unit.INSTANCE)
            6 -> {
                (create(p1 as InputSessionScope?, p2 as Continuation?) as SyncCoroutine).invokeSuspend(Unit.INSTANCE)
                // The kind 6 body never returns normally: it either stays suspended or ends by
                // throwing. So invoke reports suspended no matter what invokeSuspend returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            8, 14, 15 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation?) as SyncCoroutine).invokeSuspend(Unit.INSTANCE)
                // Kinds 8, 14 and 15 also never finish with a value. Kind 8 throws after
                // collecting, and kinds 14 and 15 return suspended. invoke therefore always
                // reports suspended for them.
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            19 -> return (create(p1 as FormSession?, p2 as Continuation?) as SyncCoroutine).invokeSuspend(Unit.INSTANCE)
            else -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as SyncCoroutine).invokeSuspend(Unit.INSTANCE)
        }
    }

    /**
     * Makes a new instance of the same kind that carries over first and second, so each invoke
     * starts from label 0 instead of reusing this instance's state. Kinds whose block needs the
     * receiver store value into the new instance's first.
     */
    final override fun create(value: Any?, completion: Continuation?): Continuation {
        when (kind) {
            0 -> return SyncCoroutine(first as Producer?, second as Consumer?, completion, 0)
            1 -> {
                // For kind 1 the receiver scope becomes first, and the block captured in second is
                // later called with that scope.
                val coroutine = SyncCoroutine(second as Function2?, completion, 1)
                coroutine.first = value
                return coroutine
            }
            2 -> return SyncCoroutine(first as PointerScope?, second as ClickHandler?, completion, 2)
            3 -> return SyncCoroutine(first as NetworkRequestController?, second as ProducerScope?, completion, 3)
            4 -> {
                val coroutine = SyncCoroutine(second as PopupLayout?, completion, 4)
                coroutine.first = value
                return coroutine
            }
            5 -> {
                val coroutine = SyncCoroutine(second as ConstraintController?, completion, 5)
                coroutine.first = value
                return coroutine
            }
            6 -> {
                val coroutine = SyncCoroutine(second as TextInputService?, completion, 6)
                coroutine.first = value
                return coroutine
            }
            7 -> return SyncCoroutine(first as Recomposer?, second as View?, completion, 7)
            8 -> return SyncCoroutine(first as HotFlow?, second as WindowInfo?, completion, 8)
            9 -> {
                val coroutine = SyncCoroutine(second as TransactionBlock?, completion, 9)
                coroutine.first = value
                return coroutine
            }
            10 -> return SyncCoroutine(first as InvalidationTracker?, second as Function0?, completion, 10)
            11 -> return SyncCoroutine(first as Function2?, second as Connection?, completion, 11)
            12 -> return SyncCoroutine(first as Function2?, second as ObjectRef?, completion, 12)
            13 -> return SyncCoroutine(first as FieldState?, second as FieldUpdater?, completion, 13)
            14 -> return SyncCoroutine(first as Job?, second as CursorBlink?, completion, 14)
            15 -> return SyncCoroutine(first as SelectionState?, second as f0_2?, completion, 15)
            16 -> return SyncCoroutine(first as SheetState?, second as Runnable?, completion, 16)
            // Kinds 17 and 18 go through their dedicated constructors, which set the kind
            // themselves.
            17 -> return SyncCoroutine(first as TextClassifier?, second as Function2?, completion)
            18 -> return SyncCoroutine(first as Function1?, second as LinkViewModel?, completion)
            19 -> {
                val coroutine = SyncCoroutine(second as CaptureViewModel?, completion, 19)
                coroutine.first = value
                return coroutine
            }
            20 -> return SyncCoroutine(first as Function2?, second as FormSession?, completion, 20)
            21 -> return SyncCoroutine(first as SettingsRepository?, second as CommunitySelection?, completion, 21)
            22 -> return SyncCoroutine(first as HomeViewModel?, second as ValueState?, completion, 22)
            // Only the view model is carried over. invokeSuspend later puts the message state flow
            // into first so it can be read after the sync suspends.
            23 -> return SyncCoroutine(second as SyncViewModel?, completion, 23)
            24 -> return SyncCoroutine(first as InteractionSource?, second as PressInteraction?, completion, 24)
            25 -> return SyncCoroutine(first as InteractionSource?, second as ReleaseInteraction?, completion, 25)
            26 -> return SyncCoroutine(first as Database?, second as Query?, completion, 26)
            27 -> return SyncCoroutine(first as Database?, second as CommunityEntity?, completion, 27)
            28 -> {
                val coroutine = SyncCoroutine(second as BufferedChannel?, completion, 28)
                coroutine.first = value
                return coroutine
            }
            else -> {
                // Every kind above 28 lands here and is rebuilt as kind 29, the drag event loop.
                // The receiver scope goes into first.
                val coroutine = SyncCoroutine(second as DragHandler?, completion, 29)
                coroutine.first = value
                return coroutine
            }
        }
    }

    /**
     * Each branch follows the same shape. On label 0 it checks the incoming result for failure,
     * sets label, and makes the suspending call, returning the suspended marker if that call
     * suspends. On a later resume it checks the result and falls through to the code after that
     * call.
     */
    final override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        // Reached when label holds a value this branch never sets, for example
                        // when an instance is resumed without first being started.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val producer = first as Producer
                    val consumer = second as Consumer
                    label = 1
                    // Streams from the producer to the consumer and ends with Unit once the pipe
                    // finishes. If the pipe suspends, the coroutine resumes at label 1 and returns
                    // Unit from there.
                    if (Pipes.pipe(producer, consumer, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val block = second as Function2
                    label = 1
                    // The block receives the scope captured from create. Its own result is dropped
                    // and the branch always yields Unit.
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            2 -> {
                var outcome: Any? = Unit.INSTANCE
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val scope = first as PointerScope
                    val clickHandler = second as ClickHandler
                    // The click handler is wrapped as the tap callback, and NoPress is passed as
                    // the press handler, so only completed taps reach the handler.
                    val onTap = TapAction(clickHandler, 1)
                    label = 1
                    val noPress: PressHandler = TapGestures.NoPress
                    val gestureResult = CoroutineHelpers.coroutineScope(TapGestureBlock(scope, noPress, null, null, onTap, null, 4), this)
                    // Maps the gesture scope's result: if it suspended, the branch returns the
                    // suspended marker, and otherwise Unit, whatever value the scope produced.
                    if ((if (gestureResult !== suspended) outcome else gestureResult) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    label = 1
                    // Waits 1000 ms. If the coroutine is cancelled during the wait (for example
                    // because a capability callback arrived and the producer closed), nothing
                    // after this line runs.
                    if (CoroutineHelpers.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                Logger.get()
                    .debug(ConstraintLog.TAG,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                // After the timeout the producer scope receives ConstraintsNotMet through trySend.
                // trySend does not suspend, so the branch returns right after the send attempt.
                val scope = second as ProducerScope
                val notMet = ConstraintsNotMet(7)
                (scope as ProducerCoroutine).trySend(notMet)
                return Unit.INSTANCE
            }
            4 -> {
                val context: CoroutineContext = this.context
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is taken back from first, where the loop stored it
                    // before waiting for the frame. The position check below then finishes the
                    // iteration that the frame wait interrupted.
                    scope = first as CoroutineScope
                    Helpers.throwOnFailure(result)
                    val popup = second as PopupLayout
                    // locationOnScreen is the same array that getLocationOnScreen fills in on the
                    // next line. The old x and y must be copied out first, or the comparison would
                    // always see equal values.
                    val location = popup.locationOnScreen
                    val x = location[0]
                    val y = location[1]
                    popup.composeView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        // Repositions only on real movement. For example, a stored (10, 20) and a
                        // new reading of (10, 25) trigger updatePosition, while (10, 20) again
                        // does not.
                        popup.updatePosition()
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    scope = first as CoroutineScope
                }
                // Checks the popup's position once per frame for as long as the scope is active,
                // and returns Unit once the scope is cancelled.
                while (CoroutineHelpers.isActive(scope)) {
                    val tick = FrameTick.INSTANCE
                    // The scope is saved in first before the frame wait so that the resume path at
                    // label 1 can restore it.
                    first = scope
                    label = 1
                    // an animation policy in the context is not supported here
                    if (context.get(AnimationPolicy.Key) != null) {
                        throw ClassCastException()
                    }
                    // Suspends until the next frame from the context's frame clock. The resume
                    // path then compares positions and loops back here.
                    if (FrameClocks.monotonicFrameClock(context).withFrameNanos(tick, this) === suspended) {
                        return suspended
                    }
                    val popup = second as PopupLayout
                    val location = popup.locationOnScreen
                    val x = location[0]
                    val y = location[1]
                    popup.composeView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return Unit.INSTANCE
            }
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val scope = first as ProducerScope
                    val controller = second as ConstraintController
                    // The listener connects the controller to this producer scope, so tracker
                    // state changes are forwarded as values on the channel.
                    val listener = ConstraintListener(controller, scope)
                    val tracker: ConstraintTracker = controller.tracker
                    // Registration and the first-listener start happen under the tracker's lock,
                    // so a concurrent registration cannot see a tracker that has a listener but
                    // has not started.
                    synchronized(tracker.lock) {
                        // add returns false for a listener that is already in the set. In that
                        // case nothing is started and the listener gets no initial callback.
                        if ((tracker.listeners as LinkedHashSet<Any?>).add(listener)) {
                            // A set size of 1 means this is the first listener. Only then does the
                            // tracker read the system state into currentState and start tracking,
                            // so later listeners reuse that state.
                            if ((tracker.listeners as LinkedHashSet<*>).size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                Logger.get()
                                    .debug(TrackerLog.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                tracker.startTracking()
                            }
                            // A newly added listener receives the current state right away instead
                            // of waiting for the next change.
                            listener.onChanged(tracker.currentState)
                        }
                    }
                    val sameController = second as ConstraintController
                    val closeAction = CloseAction(3, sameController, listener)
                    label = 1
                    // Suspends until the producer scope is closed, and hands it a CloseAction
                    // built from the same controller and listener for that moment.
                    if (ChannelHelpers.awaitClose(scope, closeAction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val scope = first as InputSessionScope
                    val service = second as TextInputService
                    first = scope
                    label = 1
                    // A cancellable continuation is built on the intercepted form of this
                    // coroutine. getResult below suspends on it, so the branch stays suspended
                    // while the session is active.
                    val continuation = CancellableContinuationImpl(1, ContinuationHelpers.intercepted(this))
                    continuation.initCancellability()
                    val sessionState = service.sessionState
                    val manager = sessionState.manager
                    // The manager is prepared before the ActiveSession is published into
                    // sessionState, so anything that reads activeSession finds a prepared manager.
                    manager.prepare()
                    val session = ActiveSession(sessionState, manager)
                    sessionState.activeSession.set(session)
                    // When the suspension is cancelled, CancelHandler runs with the scope and
                    // service. Cancellation is how this branch ends.
                    continuation.invokeOnCancellation(CancelHandler(7, scope, service))
                    if (continuation.getResult() === suspended) {
                        return suspended
                    }
                }
                // Reaching this point is treated as impossible: the session never returns a value,
                // so control can only leave through suspension or an exception.
                throw NothingReached()
            }
            7 -> {
                val unit = Unit.INSTANCE
                val recomposer = first as Recomposer
                val view = second as View
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Helpers.throwOnFailure(result)
                }
                try {
                    if (label == 1) {
                        Helpers.throwOnFailure(result)
                    } else {
                        label = 1
                        // Collects the recomposer's state flow with a FlowAction. The branch ends
                        // when collection ends, either normally or by throwing.
                        val collected = FlowHelpers.collect(recomposer.state, FlowAction(2, null, 1), this)
                        if ((if (collected !== suspended) unit else collected) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // On failure the view's composition context tag is cleared only if it still
                    // points to this recomposer, so a context installed later by another
                    // recomposer is left in place. The error is then rethrown.
                    if (ViewCompositionContexts.compositionContext(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // Same cleanup after normal completion, so the tag is cleared on both paths.
                if (ViewCompositionContexts.compositionContext(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // Collects the hot flow into a collector bound to the window info. The flow is
                    // not expected to complete, which is why the line after it throws.
                    val flow: Flow = first as HotFlow
                    val windowInfo = second as WindowInfo
                    val collector = ValueCollector(windowInfo, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw NothingReached()
            }
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val transaction: TransactionElement
                val blockResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the transaction element comes back from first. A failed block
                    // result still decrements the reference count before the error propagates.
                    transaction = first as TransactionElement
                    blockResult = try {
                        Helpers.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // A count that stays at zero or above means the transaction was balanced,
                        // and the block's own error is rethrown. A count below zero replaces that
                        // error with the IllegalStateException below.
                        if (transaction.referenceCount.decrementAndGet() >= 0) {
                            throw e
                        }
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    // Requires a TransactionElement in the scope's context. Without one the !!
                    // throws NullPointerException before the count is touched.
                    val element: ContextElement = (first as CoroutineScope).getCoroutineContext().get(TransactionElement.Key)!!
                    transaction = element as TransactionElement
                    // The count goes up before the block runs and down once after it, whether it
                    // finishes or fails. For example, 0 becomes 1 while the block runs and returns
                    // to 0 afterwards.
                    transaction.referenceCount.incrementAndGet()
                    blockResult = try {
                        val block = second as TransactionBlock
                        first = transaction
                        label = 1
                        val invoked = block.invoke(this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    } catch (e: Throwable) {
                        if (transaction.referenceCount.decrementAndGet() >= 0) {
                            throw e
                        }
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
                // A count that falls below zero means more releases than acquisitions, and that is
                // reported in place of the block's result.
                if (transaction.referenceCount.decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                // Whatever the transaction block produced is passed through unchanged as this
                // branch's result.
                return blockResult
            }
            10 -> {
                val onDone = second as Function0
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Helpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // onDone runs on every exit path, both failures and normal completion,
                        // much like a finally block around the table sync.
                        onDone.invoke()
                        throw e
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    try {
                        val tracker = first as InvalidationTracker
                        label = 1
                        // Syncs the tracker's tables. The resume path at label 1 only checks for
                        // failure before running onDone.
                        if (InvalidationTracker.syncTables(tracker, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                // Normal completion also calls onDone once before returning Unit.
                onDone.invoke()
                return Unit.INSTANCE
            }
            11 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    // On resume the block's result becomes the branch result. On the first pass
                    // the block's return value is used directly, unless it is the suspended
                    // marker.
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    val block = first as Function2
                    val connection = second as Connection
                    label = 1
                    val invoked = block.invoke(connection, this)
                    if (invoked !== outcome) {
                        outcome = invoked
                    }
                }
                return outcome
            }
            12 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    val block = first as Function2
                    // The block receives the value currently held in the ObjectRef at start time,
                    // not the ref itself.
                    val value = (second as ObjectRef).element
                    label = 1
                    val invoked = block.invoke(value, this)
                    if (invoked !== outcome) {
                        outcome = invoked
                    }
                }
                return outcome
            }
            13 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Helpers.throwOnFailure(result)
                        throw NothingReached()
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // Waits for one frame first, so the change collection below starts only after
                    // the next frame callback.
                    val callback = FrameCallback(7)
                    label = 1
                    val context: CoroutineContext = this.context
                    if (FrameClocks.monotonicFrameClock(context).withFrameNanos(FrameWrapper(callback, 1), this) === outcome) {
                        return outcome
                    }
                }
                // If the field state has no change flow, the branch finishes with Unit right away
                // and collects nothing.
                val changes: SharedFlow? = (first as FieldState).changes()
                if (changes != null) {
                    val updater = second as FieldUpdater
                    val collector = ValueCollector(updater, 1)
                    label = 2
                    // Collects every field change into the updater. Label 2 marks this suspension,
                    // and a resume at label 2 throws because collection is not expected to end.
                    SharedFlowImpl.collect(changes as SharedFlowImpl, collector, this)
                } else {
                    outcome = Unit.INSTANCE
                }
                return outcome
            }
            14 -> {
                val blink = second as CursorBlink
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // The resume point is copied into resumedAt before the code below overwrites
                // label, so the branch can dispatch on where it was.
                val resumedAt = label
                if (resumedAt == 0) {
                    Helpers.throwOnFailure(result)
                    val job = first as Job?
                    if (job != null) {
                        label = 1
                        if (CoroutineHelpers.join(job, this) === suspended) {
                            return suspended
                        }
                    }
                } else if (resumedAt == 1) {
                    Helpers.throwOnFailure(result)
                } else if (resumedAt != 2 && resumedAt != 3 && resumedAt != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (resumedAt) {
                        2 -> {
                            Helpers.throwOnFailure(result)
                            throw NothingReached()
                        }
                        3 -> Helpers.throwOnFailure(result)
                        4 -> {
                            Helpers.throwOnFailure(result)
                            blink.alpha.setFloatValue(1.0f)
                        }
                    }
                    if (resumedAt == 0 || resumedAt == 1) {
                        // The cursor always starts fully visible. When blinking is disabled it
                        // stays at alpha 1 and the coroutine waits for cancellation.
                        blink.alpha.setFloatValue(1.0f)
                        if (!blink.blinkingEnabled) {
                            label = 2
                            CoroutineHelpers.awaitCancellation(this)
                            return suspended
                        }
                    }
                    if (resumedAt != 3) {
                        label = 3
                        // The first wait of 500 ms keeps the cursor visible. A resume at label 3
                        // skips it and goes straight into the loop that hides the cursor.
                        if (CoroutineHelpers.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    do {
                        // Each cycle hides the cursor for 500 ms (label 4) and then shows it for
                        // 500 ms (label 3). The loop continues without leaving only when a delay
                        // returns without suspending.
                        blink.alpha.setFloatValue(0.0f)
                        label = 4
                        if (CoroutineHelpers.delay(500L, this) === suspended) {
                            return suspended
                        }
                        blink.alpha.setFloatValue(1.0f)
                        label = 3
                    } while (CoroutineHelpers.delay(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Any exit by exception, including cancellation, leaves the cursor hidden at
                    // alpha 0 before the error propagates.
                    blink.alpha.setFloatValue(0.0f)
                    throw e
                }
            }
            15 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    // Resuming at label 1 means the observation ended, which this branch treats as
                    // impossible.
                    throw NothingReached()
                }
                Helpers.throwOnFailure(result)
                val selection = first as SelectionState
                val lifecycle = second as f0_2
                label = 1
                // Observes the lifecycle for the selection state and always reports suspended, so
                // this block only ends through cancellation or an error.
                LifecycleObservers.observe(selection, lifecycle, this)
                return suspended
            }
            16 -> {
                val unit = Unit.INSTANCE
                val sheet = first as SheetState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val offset = sheet.offset
                    label = 1
                    // Animates the offset by the negative of its current value, which brings it to
                    // 0. For example, an offset of 120 animates by -120.
                    val animated = offset.animateBy(0.0f - offset.value, this)
                    if ((if (animated !== suspended) unit else animated) === suspended) {
                        return suspended
                    }
                }
                // Only after the animation finishes is the sheet marked invisible and the runnable
                // in second run.
                sheet.visibility.visible.setValue(false)
                (second as Runnable).run()
                return unit
            }
            17 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    // With a null classifier the block is never called and the branch returns
                    // null.
                    val classifier = first as TextClassifier?
                    if (classifier != null) {
                        val block = second as Function2
                        label = 1
                        val invoked = block.invoke(classifier, this)
                        if (invoked !== outcome) {
                            outcome = invoked
                        }
                    } else {
                        outcome = null
                    }
                }
                return outcome
            }
            18 -> {
                // Resolved before the label check, so both the first pass and the resume path
                // update the same link state flow.
                val state: StateFlowImpl = (second as LinkViewModel).state
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Helpers.throwOnFailure(result)
                }
                try {
                    if (label == 1) {
                        Helpers.throwOnFailure(result)
                    } else {
                        val block = first as Function1
                        label = 1
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    // After the block succeeds the link state is replaced with a state that has no
                    // error and needsLogin false.
                    val cleared = LinkUiState(null, false, 7)
                    state.updateState(null, cleared)
                } catch (e: ApiException) {
                    val error: ApiError = e.error
                    // needsLogin becomes true for a LinkError or AuthError, and otherwise keeps
                    // its current value. An earlier login requirement therefore survives other API
                    // errors. Exceptions other than ApiException are not caught.
                    val needsLogin = error == LinkError.INSTANCE || error == AuthError.INSTANCE
                            || (state.getValue() as LinkUiState).needsLogin
                    val failed = LinkUiState(error, needsLogin, 1)
                    state.updateState(null, failed)
                }
                return Unit.INSTANCE
            }
            19 -> {
                // Starts as the empty map. It serves as the fallback for answers that are not a
                // JSON object and as the base meta map when the payload has no meta object.
                var meta: Map<*, *> = EmptyMap.INSTANCE
                val viewModel = second as CaptureViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // first is read only here: it is cleared before the save suspends.
                    val session = first as FormSession
                    // While the auth state is Locked, the branch returns a copy of the current UI
                    // state and saves nothing.
                    if ((viewModel.services.auth.state as StateFlowImpl).getValue() is Locked) {
                        return CaptureUiState.copy(viewModel.uiState.getValue() as CaptureUiState, null, null, null, null, null, 6143)
                    }
                    // Only the first validation issue is used. Its index and message become a pair
                    // that decides the page to show.
                    val issue = CollectionHelpers.firstOrNull(session.validationIssues()) as ValidationIssue?
                    val firstIssue: Pair?
                    if (issue != null) {
                        val index = issue.index
                        val message = issue.message
                        firstIssue = Pair(index, message)
                    } else {
                        firstIssue = null
                    }
                    val missingFields: Set<*> = session.missingFields
                    if (firstIssue != null) {
                        // With a validation issue, the branch returns the UI state for the page
                        // that holds the issue's FormIndex, with the issue message set, and does
                        // not save.
                        return CaptureUiState.copy(CaptureViewModel.stateFor(viewModel, session.pageFor(firstIssue.first as FormIndex)), null, null, firstIssue.second as String, null, null,
                            8159)
                    }
                    val capture = viewModel.capture
                    // An unset capture ends the branch with the uninitialized-property exception
                    // before any payload is built.
                    if (capture == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("capture")
                        throw NullPointerException()
                    }
                    val instanceId: String = capture.instanceId
                    val root: TreeElement? = session.formDef.getMainInstance().getRoot()
                    val dateFormat: DateTimeFormatter = FormSession.DATE_FORMAT
                    // Converts the main instance's root tree to JSON, leaving out the refs
                    // currently in excludedRefs. The !! makes a missing root throw here.
                    val answers = Helpers.treeToJson(root!!, session.excludedRefs.getValue() as Set<*>)
                    val answerMap: Map<*, *>? = if (answers is JsonObject) answers else null
                    // A copy of the answers map, or of the empty map when the answers are not a
                    // JSON object, so that meta can be added without changing the source.
                    val document = MapHelpers.toMutableMap(answerMap ?: meta)
                    val entries = arrayOfNulls<Pair>(1)
                    val idValue: JsonPrimitive = JsonPrimitives.of(instanceId)
                    // The meta object always carries instanceID from the capture.
                    entries[0] = Pair("instanceID", idValue)
                    val capacity = MapHelpers.mapCapacity(1)
                    val metaEntries = LinkedHashMap<Any?, Any?>(capacity)
                    MapHelpers.putAll(metaEntries, entries)
                    val missing: Collection<*> = missingFields
                    if (!missing.isEmpty()) {
                        // Missing field names are sorted before they are trimmed, so their order
                        // follows the untrimmed strings. For example, " b" and "a" sort as " b",
                        // "a" and are stored as "b", "a".
                        val sortedMissing = CollectionHelpers.sorted(missingFields)
                        val size = IterableHelpers.collectionSizeOrDefault(sortedMissing, 10)
                        val values = ArrayList<Any?>(size)
                        for (field in sortedMissing as Iterable<String>) {
                            values.add(JsonPrimitives.of(StringHelpers.trim(field)))
                        }
                        // The sin_dato array is added only when at least one field is missing.
                        // Otherwise meta holds only instanceID.
                        metaEntries.put("sin_dato", JsonArray(values))
                    }
                    document.put("meta", JsonObject(metaEntries))
                    var payload = JsonObject(document)
                    val confirmed: Set<*> = viewModel.confirmedOmissions
                    // Confirmed omissions are merged into the existing meta object as
                    // confirmado_oms, using the same sort-then-trim order, and the result is
                    // written back over meta in a new payload.
                    if (!confirmed.isEmpty()) {
                        val current = payload.get("meta")
                        val currentMeta: JsonObject?
                        if (current is JsonObject) {
                            currentMeta = current
                        } else {
                            currentMeta = null
                        }
                        if (currentMeta != null) {
                            // meta is replaced only when the payload's meta entry is a JSON
                            // object. Otherwise the empty map is the base, and confirmado_oms
                            // alone would replace meta.
                            meta = currentMeta
                        }
                        val sortedConfirmed = CollectionHelpers.sorted(confirmed)
                        val size = IterableHelpers.collectionSizeOrDefault(sortedConfirmed, 10)
                        val values = ArrayList<Any?>(size)
                        for (field in sortedConfirmed as Iterable<String>) {
                            values.add(JsonPrimitives.of(StringHelpers.trim(field)))
                        }
                        val confirmedArray = JsonArray(values)
                        val updatedMeta = MapHelpers.plus(meta, Pair("confirmado_oms", confirmedArray))
                        val metaObject = JsonObject(updatedMeta)
                        val updatedPayload = MapHelpers.plus(payload, Pair("meta", metaObject))
                        payload = JsonObject(updatedPayload)
                    }
                    val submissions = viewModel.services.submissions
                    val formId: String = viewModel.formId
                    // The session is serialized and decoded as UTF-8 to get the XML string that is
                    // saved together with the JSON payload.
                    val bytes = session.serialize()
                    val charset: Charset = TextCharsets.UTF_8
                    val xml = String(bytes, charset)
                    first = null
                    label = 1
                    // The missing field set goes to save as is, next to the payload that already
                    // lists those fields under sin_dato.
                    if (submissions.save(formId, xml, missing, payload, this) === suspended) {
                        return suspended
                    }
                }
                // The autosave is cancelled only after a successful save, and a copy of the
                // current UI state is returned.
                viewModel.autosave.cancel()
                return CaptureUiState.copy(viewModel.uiState.getValue() as CaptureUiState, null, null, null, null, null, 7167)
            }
            20 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    val block = first as Function2
                    val session = second as FormSession
                    label = 1
                    // The block runs with the captured form session, and its result becomes the
                    // branch result without being changed.
                    val invoked = block.invoke(session, this)
                    if (invoked !== outcome) {
                        outcome = invoked
                    }
                }
                return outcome
            }
            21 -> {
                var outcome: Any? = Unit.INSTANCE
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = first as SettingsRepository
                    val selection = second as CommunitySelection
                    label = 1
                    // Stores the selection's value under the work_community key. The branch yields
                    // Unit unless the store call suspends.
                    val stored = (repository.store as KeyValueStore).put("work_community", selection.value, this)
                    if ((if (stored !== suspended) outcome else stored) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            22 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // The sync runner runs only when the list held in the value state is
                    // non-empty. An empty list finishes the branch at once.
                    if (!((second as ValueState).getValue() as List<*>).isEmpty()) {
                        val runner: SyncRunner = (first as HomeViewModel).syncRunner
                        label = 1
                        if (runner.run(this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit.INSTANCE
            }
            23 -> {
                val viewModel = second as SyncViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val message: StateFlowImpl
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    message = first as StateFlowImpl
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    message = viewModel.message
                    val synchronizer = viewModel.services.synchronizer
                    // The message flow is kept in first so that the resume path can set it after
                    // the sync returns on another dispatcher.
                    first = message
                    label = 1
                    val defaultDispatcher: SchedulerDispatcher = Dispatchers.Default
                    // Runs the SyncTask on the IO dispatcher. Its result must be a SyncResult,
                    // which picks the message below.
                    outcome = CoroutineHelpers.withContext(IoDispatcher.INSTANCE, SyncTask(synchronizer, null, 0), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val syncResult = outcome as SyncResult
                val text: String
                // NoSignal and NotLinked each map to their own fixed message. Any other result
                // must be Synced, and anything else throws.
                if (syncResult == NoSignal.INSTANCE) {
                    text = "Sin se\u00f1al: lo capturado queda en el tel\u00e9fono."
                } else if (syncResult == NotLinked.INSTANCE) {
                    text = "Vincule el tel\u00e9fono otra vez."
                } else {
                    if (syncResult !is Synced) {
                        throw NothingReached()
                    }
                    // With no problems the message is the plain success text. Otherwise the
                    // problems are joined with "; ", so problems x and y give "Sincronizado con
                    // problemas: x; y".
                    text = if (syncResult.problems.isEmpty()) "Sincronizado."
                    else Strings.concat("Sincronizado con problemas: ",
                        CollectionHelpers.joinToString(syncResult.problems, "; ", null, null, null, 62))
                }
                message.setValue(text)
                val syncing: StateFlowImpl = viewModel.syncing
                // syncing is cleared only after the message is set. If the sync throws, neither
                // update runs.
                syncing.updateState(null, false)
                return Unit.INSTANCE
            }
            24 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val source = first as InteractionSource
                    val press = second as PressInteraction
                    label = 1
                    // Emits the press interaction to the source. The branch ends with Unit once
                    // the emit completes.
                    if (source.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val source = first as InteractionSource
                    val release = second as ReleaseInteraction
                    label = 1
                    // Emits the release interaction in the same way.
                    if (source.emit(release, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            26 -> {
                val database = first as Database
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    // The query block is told whether the call happens outside an active
                    // transaction: this is true when the database is not in a transaction or is
                    // not open.
                    val outsideTransaction = !database.inTransaction() || !database.isOpen()
                    val query = second as Query
                    val block = QueryBlock(outsideTransaction, database, null, query)
                    label = 1
                    // Runs the query block on a connection obtained with false as the first
                    // argument, and returns the connection's result or the suspended marker.
                    outcome = database.useConnection(false, block, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            27 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Helpers.throwOnFailure(result)
                    outcome = result
                } else {
                    Helpers.throwOnFailure(result)
                    val database = first as Database
                    val entity = second as CommunityEntity
                    // The entity insert runs as an InsertBlock on a connection. The connection's
                    // result becomes the branch result.
                    val block = InsertBlock(database, null, entity, 1)
                    label = 1
                    val used = database.useConnection(false, block, this)
                    if (used !== outcome) {
                        outcome = used
                    }
                }
                return outcome
            }
            28 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val job: Job
                val received: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = first as Job
                    received = try {
                        Helpers.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    // A helper job is launched in the receiver scope before the receive, and it
                    // lives only as long as this branch.
                    job = CoroutineHelpers.launch(first as CoroutineScope, null, null, LaunchedBlock(2, null), 3)
                    received = try {
                        val channel: ReceiveChannel = second as BufferedChannel
                        first = job
                        label = 1
                        // Waits for a single value from the buffered channel and keeps the job in
                        // first so it can be cancelled after a resume.
                        val value = channel.receive(this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // The job is cancelled on every path: after a value arrives, and in both catch
                // blocks above before the error is rethrown.
                job.cancel(null)
                return received
            }
            else -> {
                val handler = second as DragHandler
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumedAt = label
                val scope: CoroutineScope
                if (resumedAt != 0) {
                    // Labels 1 and 2 are valid resume points: 1 resumes with a received event, and
                    // 2 resumes after an event has been handled.
                    if (resumedAt != 1 && resumedAt != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = first as CoroutineScope
                } else {
                    Helpers.throwOnFailure(result)
                    scope = first as CoroutineScope
                }
                try {
                    var event: Any? = null
                    var receiveNext = true
                    // A resume at label 1 carries the received event in result. receiveNext is set
                    // to false so that the event is handled before the next receive.
                    if (resumedAt == 1) {
                        Helpers.throwOnFailure(result)
                        event = result
                        receiveNext = false
                    } else if (resumedAt == 2) {
                        Helpers.throwOnFailure(result)
                    }
                    while (true) {
                        if (receiveNext) {
                            // The loop ends once the scope's context is inactive. It checks this
                            // only before receiving, never in the middle of handling an event.
                            if (!CoroutineHelpers.isContextActive(scope.getCoroutineContext())) {
                                break
                            }
                            val events = handler.events as EventChannel
                            first = scope
                            label = 1
                            event = events.receive(this)
                            if (event === suspended) {
                                return suspended
                            }
                        }
                        receiveNext = true
                        val gestureEvent = event as GestureEvent
                        // The minimum and maximum gesture distances are converted to pixels with
                        // the handler's current density on every event, so a change in density
                        // applies from the next event on.
                        val startDistance = (handler.density as Density).toPx(GestureDefaults.MIN_DISTANCE)
                        val endDistance = (handler.density as Density).toPx(GestureDefaults.MAX_DISTANCE)
                        val target = handler.target as GestureTarget
                        first = scope
                        label = 2
                        // Each event is handled to completion before the next receive, so events
                        // are processed one at a time and in order.
                        if (DragHandler.handleEvent(handler, target, gestureEvent, startDistance, endDistance, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // currentJob is cleared on both the error path and normal loop exit, so the
                    // handler never keeps pointing at a finished loop.
                    handler.currentJob = null
                    throw e
                }
                handler.currentJob = null
                return Unit.INSTANCE
            }
        }
    }
}
