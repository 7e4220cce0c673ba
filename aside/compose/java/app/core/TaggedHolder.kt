/*
 * Holds state whose meaning depends on an integer kind fixed by the constructor, with value and
 * extra holding the per-kind objects. Each method assumes one layout and casts value or extra to
 * it, so calling a method on a holder of another kind fails with a cast or null error. The layouts
 * include a saved-state registry, a token registry guarded by a private monitor in extra, a
 * lock-file path paired with its channel, window-inset bounds, a float animation with the job
 * running it, and span and saver callbacks. The companion object walks a layout tree and notifies
 * position listeners on each node.
 */
package app.core

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.WindowInsetsAnimation
import androidx.lifecycle.l_2
import androidx.lifecycle.o0_2
import androidx.work.impl.WorkDatabase_Impl
import app.animation.AnimState
import app.animation.AnimVector
import app.animation.Animations
import app.bundle.BundleReader
import app.collections.ItemVector
import app.coroutine.LambdaContinuation
import app.emoji.EmojiGlyph
import app.emoji.GlyphSpan
import app.emoji.SpanBuffer
import app.emoji.SpanCallback
import app.graphics.EdgeInsets
import app.insets.BoundsReader
import app.modifier.ChainNode
import app.multimap.KeyedValues
import app.multimap.ValueList
import app.node.DelegatingNode
import app.node.LayoutItem
import app.node.NodeState
import app.node.NodeUtils
import app.node.PositionListener
import app.registry.SavedStateCore
import app.runtime.EntryKey
import app.saver.SaveScope
import app.saver.StateSaver
import app.scroll.ScrollDefaults
import app.state.Recreator
import app.state.StateProvider
import app.text.ResourceHelper
import app.tokens.TokenRegistry
import app.unit.ScreenDensity
import app.work.WorkToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holder whose behaviour depends on [kind]; [value] and [extra] carry the per-kind state.
 */
@Suppress("UNCHECKED_CAST")
public class TaggedHolder : StateSaver, SpanCallback {
    /**
     * Chosen once at construction; value and extra change later through lockFile, applySpan,
     * enableSavedStateRecreation and flingScroll.
     */
    public val kind: Int
    public var value: Any? = null
    public var extra: Any? = null

    /**
     * Takes the per-kind objects as given, for example the functions that mapValue and
     * resolveValue call.
     */
    public constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    public constructor(registry: SavedStateCore) {
        this.kind = 8
        this.value = registry
    }

    /**
     * Kind 4 leaves both fields null. Kind 10 gets two KeyedValues, and kind 12 gets an idle float
     * AnimState at 0 with both times at Long.MIN_VALUE. Every other kind gets an ItemVector of 16
     * empty slots in value.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
            }
            10 -> {
                this.value = KeyedValues()
                this.extra = KeyedValues()
            }
            12 -> {
                val converter = Animations.floatConverter
                val initial = 0.0f
                this.extra = AnimState(
                    converter,
                    initial,
                    converter.toVector(initial) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            else -> {
                this.value = ItemVector(arrayOfNulls<LayoutItem>(16))
            }
        }
    }

    /**
     * Kind 0 pairs the database with an EntityAdapter built on it with argument 3.
     */
    public constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.value = database
        this.extra = EntityAdapter(database, 3)
    }

    /**
     * Kind 5 holds the lock path, so "data/app" becomes "data/app.lck". extra stays null until
     * lockFile stores a channel.
     */
    public constructor(path: String) {
        this.kind = 5
        this.value = path + ".lck"
    }

    /**
     * Kind 1 uses a fresh Any in extra only as the monitor for the token-registry methods.
     */
    public constructor(tokens: TokenRegistry) {
        this.kind = 1
        this.value = tokens
        this.extra = Any()
    }

    /**
     * Kind 9 stores the lower and upper insets that toString prints.
     */
    public constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 9
        this.value = BoundsReader.lowerOf(bounds)
        this.extra = BoundsReader.upperOf(bounds)
    }

    override fun getSpannable(): Any? = value as SpanBuffer?

    override fun applySpan(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // When flag bit 4 is set, no span is added but true is still returned.
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if (value as SpanBuffer? == null) {
            // The buffer is created on the first span only: a Spannable sequence is wrapped as it
            // is, and any other sequence is copied into a SpannableString.
            value = SpanBuffer(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        extra as ResourceHelper
        val span = GlyphSpan(glyph)
        (value as SpanBuffer).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Calls the one-argument function in extra, while resolveValue calls the two-argument function
     * in value.
     */
    override fun mapValue(value: Any?): Any? = (extra as (Any?) -> Any?)(value)

    override fun resolveValue(scope: SaveScope, item: Any?): Any? =
        (value as (SaveScope, Any?) -> Any?)(scope, item)

    /**
     * Works only on a kind 8 holder, and only after the registry is restored. The key is removed
     * whether or not it was present. When the bundle becomes empty, restoredState is cleared, so
     * every later call returns null; for example, consuming the only key "a" returns its bundle
     * and drops the map.
     */
    public fun consumeRestoredState(key: String): Bundle? {
        val registry = value as SavedStateCore
        if (!registry.isRestored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val restored = registry.restoredState ?: return null
        val state = if (restored.containsKey(key)) BundleReader.readBundle(key, restored) else null
        restored.remove(key)
        if (restored.isEmpty) {
            registry.restoredState = null
        }
        return state
    }

    /**
     * Locks on extra, the same monitor as the other token methods, so lookups never overlap
     * removals.
     */
    public fun containsId(id: WorkId?): Boolean {
        return synchronized(extra!!) {
            (value as TokenRegistry).tokens.containsKey(id)
        }
    }

    /**
     * Scans under the registry lock. An entry whose key matches but whose value is null does not
     * end the loop, so the result is the first non-null provider under that key, or null when the
     * iterator runs out.
     */
    public fun findSavedStateHandlesProvider(): StateProvider? {
        val registry = value as SavedStateCore
        synchronized(registry.lock) {
            val iterator = registry.providers.entries.iterator()
            var provider: StateProvider?
            do {
                provider = null
                if (!iterator.hasNext()) {
                    return provider
                }
                val entry = iterator.next()
                val key = entry.key as String
                val candidate = entry.value as StateProvider?
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    provider = candidate
                }
            } while (provider == null)
            return provider
        }
    }

    @Throws(IOException::class)
    public fun lockFile() {
        // Does nothing once extra holds a channel, so repeated calls keep a single lock.
        // FileOutputStream creates or truncates the file, and FileChannel.lock blocks until it
        // gets an exclusive lock.
        val path = value as String
        if (extra as FileChannel? == null) {
            try {
                val file = File(path)
                val parent = file.parentFile
                parent?.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before locking so that the catch block can close it if
                // lock throws.
                extra = channel
                channel?.lock()
            } catch (e: Throwable) {
                val channel: AbstractInterruptibleChannel? = extra as FileChannel?
                channel?.close()
                // Resetting extra lets a later call try again from the start.
                extra = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    /**
     * A key that is already present throws and leaves the existing provider in place; the check
     * and the put share the lock.
     */
    public fun registerSavedStateProvider(key: String?, provider: StateProvider) {
        val registry = value as SavedStateCore
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.put(key, provider)
        }
    }

    /**
     * Removes the token for id from the registry and returns it, under the same monitor.
     */
    public fun getWorkSpecInfo(id: WorkId): WorkToken? {
        return synchronized(extra!!) {
            (value as TokenRegistry).remove(id)
        }
    }

    /**
     * Removes every token recorded for the spec id and returns them.
     */
    public fun getWorkSpecsForId(workSpecId: String): List<*> {
        return synchronized(extra!!) {
            (value as TokenRegistry).removeAll(workSpecId)
        }
    }

    /**
     * Throws once the registry no longer allows saving. The Recreator is created only on the first
     * call and is given this holder.
     */
    public fun enableSavedStateRecreation() {
        if (!(value as SavedStateCore).isAllowingSave) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreator = extra as Recreator?
        extra = recreator ?: Recreator(this)
        try {
            // Fails with IllegalArgumentException when class l_2 has no no-argument constructor;
            // otherwise its name is added to the Recreator's classNames.
            l_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + l_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated",
                e
            )
        }
        val current = extra as Recreator?
        if (current != null) {
            val name = l_2::class.java.name
            current.classNames.add(name)
        }
    }

    /**
     * Reads the token for id without removing it.
     */
    public fun getWorkInfoFor(id: WorkId?): WorkToken? {
        return synchronized(extra!!) {
            (value as TokenRegistry).tokenFor(id)
        }
    }

    public fun flingScroll(velocity: Float, density: ScreenDensity, coroutineScope: CoroutineScope) {
        // Velocities at or below the minimum fling velocity, converted to pixels through density,
        // return before anything changes.
        if (velocity <= density.toPx(ScrollDefaults.minFlingVelocity)) return
        val snapshot = o0_2.e()
        val readObserver = snapshot?.readObserver()
        // The call at the finally runs with the snapshot, previous and observer captured here,
        // even when the body throws.
        val previous = o0_2.f(snapshot)
        try {
            val current = ((extra as AnimState).valueState.value as Number).toFloat()
            val job = value as Job?
            job?.cancel(null)
            val state = extra as AnimState
            // A running animation is copied with target current minus velocity, for example 100 -
            // 30 = 70. An idle one is rebuilt from -velocity.
            if (state.running) {
                extra = Animations.copyState(state, current - velocity)
            } else {
                extra = AnimState(Animations.floatConverter, -velocity)
            }
            // The new job is kept in value so that the next fling can cancel it.
            value = coroutineScope.launch(
                block = LambdaContinuation(this, null, 19) as suspend CoroutineScope.() -> Unit
            )
        } finally {
            o0_2.l(snapshot, previous, readObserver)
        }
    }

    /**
     * Returns quietly when the key has no entry. It throws ClassCastException when the entry is
     * not a ValueList or when it holds any item, so only an empty ValueList passes.
     */
    public fun checkMultiValueEntry(key: EntryKey) {
        val entry = (extra as KeyedValues).valueFor(key) ?: return
        if (entry !is ValueList) {
            throw ClassCastException()
        }
        val array = entry.items
        if (entry.count > 0) {
            array[0] as Any
            throw ClassCastException()
        }
    }

    /**
     * Only kind 9 has its own text, for example "Bounds{lower=… upper=…}"; the other kinds use the
     * default.
     */
    override fun toString(): String = when (this.kind) {
        9 -> {
            "Bounds{lower=" + (value as EdgeInsets?) + " upper=" + (extra as EdgeInsets?) + "}"
        }
        else -> {
            super.toString()
        }
    }

    public companion object {
        /**
         * Notifies the position listeners (kind bit 0x100) in the node's modifier chain,
         * then recurses into the node's children.
         */
        @JvmStatic
        public fun dispatchOnPositioned(node: LayoutItem) {
            // Nodes whose pendingCount is zero are skipped together with their whole subtree. The
            // listeners are called only on an idle, measured, laid-out, active and attached node,
            // but the flag reset and the descent into children happen whenever the count is
            // positive.
            if (node.pendingCount > 0) {
                if (node.layoutDelegate.state == NodeState.Idle && !node.isRemeasurePending() &&
                    !node.isRelayoutPending() && !node.isDeactivated && node.isAttached()
                ) {
                    var chainNode: ChainNode? = node.nodes.head
                    // The head's aggregateKinds shows whether any node in the chain has bit 0x100,
                    // so the walk is skipped when none does.
                    if ((chainNode!!.aggregateKinds and 0x100) != 0) {
                        while (chainNode != null) {
                            if ((chainNode.kinds and 0x100) != 0) {
                                var current: ChainNode? = chainNode
                                var stack: ItemVector? = null
                                while (current != null) {
                                    if (current is PositionListener) {
                                        current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                    } else if ((current.kinds and 0x100) != 0 && current is DelegatingNode) {
                                        // A lone matching delegate becomes current. When there are
                                        // several, the current node and each further delegate go
                                        // onto a stack that is created on first need and drained
                                        // through NodeUtils.pop.
                                        var delegate: ChainNode? = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x100) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ItemVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            // With exactly one matching delegate, the loop goes on
                                            // with it instead of popping.
                                            continue
                                        }
                                    }
                                    current = NodeUtils.pop(stack)
                                }
                            }
                            // Stops once no later node in the chain carries the bit.
                            if ((chainNode.aggregateKinds and 0x100) == 0) {
                                break
                            }
                            chainNode = chainNode.child
                        }
                    }
                }
                // Cleared even when the listeners were skipped because the node was busy or
                // detached.
                node.needsOnPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                // Descends into every child with the same rules.
                for (i in 0 until size) {
                    dispatchOnPositioned(content[i] as LayoutItem)
                }
            }
        }
    }
}
