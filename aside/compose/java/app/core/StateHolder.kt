/*
 * Holds one of many unrelated roles in three untyped slots, `first`, `second` and `third`, with
 * the role picked by the constructor and recorded in `kind`. Each method casts the slots to the
 * types its role stores, so a method called on a holder built for another role fails at its first
 * cast. The roles are: a per-thread value with a lock-free main-thread path; a bit-stream field
 * decoder that switches between numeric, alphanumeric and ISO encodings; a module-grid reader that
 * marks each module it visits; a code-point matcher that reports matches to a callback; a logger
 * that queues events; and an app-version state kept in a value store and published to a flow.
 * Smaller roles cover node scheduling sets, a locale cache, draw parameters and IME actions.
 */
package app.core

import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.view.View
import androidx.lifecycle.o_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import androidx.work.impl.WorkDatabase_Impl
import app.api.ApiClient
import app.api.ApiException
import app.api.AppVersion
import app.api.TransportException
import app.bits.BitGrid
import app.bits.BitRow
import app.collection.KeyedMap
import app.collection.ObjectList
import app.data.FlowSource
import app.derive.DerivedValue
import app.draw.DrawScopeImpl
import app.emoji.DefaultGlyphChecker
import app.emoji.GlyphMetadata
import app.emoji.MatchCallback
import app.emoji.MatchStateMachine
import app.emoji.SymbolNode
import app.errors.NoBranchException
import app.fields.AiFieldParser
import app.fields.DecodedChar
import app.fields.DecodedField
import app.fields.NumericPair
import app.flow.MutableValueFlow
import app.flow.ReadOnlyValueFlow
import app.flow.StateFlows
import app.focus.FocusHandle
import app.focus.FocusHandleImpl
import app.graphics.DrawCanvas
import app.ime.DefaultKeyboardController
import app.ime.KeyboardController
import app.keyboard.KeyboardActionSet
import app.layout.NodeSet
import app.locale.LocaleEntry
import app.locale.LocaleSet
import app.logging.EventLogger
import app.logging.delegate.DelegateLogger
import app.logging.event.RecordedEvent
import app.matching.MatchRecorder
import app.matrix.ParseState
import app.matrix.SymbolVersion
import app.node.InvalidationKind
import app.node.SortedNodes
import app.node.TreeNode
import app.query.QuerySource
import app.scan.DecodeFormatException
import app.scan.MissingResultException
import app.snapshot.MainThread
import app.snapshot.ThreadIds
import app.snapshot.ThreadValueMap
import app.state.ValueState
import app.store.ValueStore
import app.sync2.CommunityCombiner
import app.sync2.NoUpdate
import app.sync2.UpdateAvailable
import app.sync2.UpdateSeen
import app.sync2.UpdateUnknown
import app.text.ResourceHelper
import app.text.ViewBinder
import app.tracking.TrackedState
import app.units.DensityInfo
import app.units.Direction
import app.util.FlaggedValue
import app.view.LazyViewInit
import java.io.IOException
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.Queue
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

class StateHolder : EventLogger {
    /**
     * Role code fixed by the constructor that ran; the int constructor branches on it to fill
     * slots, and toString gives custom text only for 8 and 14.
     */
    val kind: Int
    /**
     * Meaning varies by role, for example the BitRow being decoded, the ValueStore holding version
     * JSON, or an AtomicReference to the per-thread ThreadValueMap.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Stores the slots exactly as given. Roles with no dedicated constructor are built here: the
     * kind 8 text in toString reads first, second and third as Uri, action and mime type, and the
     * logger methods expect second to hold a DelegateLogger and third a Queue.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 13 keeps the store in first, builds a FlowSource over the account flow, the store's
     * "work_community" section and a CommunityCombiner, and wraps that source in a DerivedValue in
     * third.
     */
    constructor(account: ReadOnlyValueFlow, values: ValueStore) {
        kind = 13
        first = values
        val section = values.section("work_community")
        val combiner = CommunityCombiner(3, null)
        val source = FlowSource(account, section, combiner, 1)
        second = source
        third = DerivedValue(source, 1)
    }

    /**
     * Kind 14 forms a linked stack of frames: first points to the parent frame and second holds
     * the class, which toString walks from this frame up to the root.
     */
    constructor(parent: StateHolder?, type: Class<*>) {
        kind = 14
        first = parent
        second = type
    }

    /**
     * Kind 4 pairs the w_2 wrapper with a Handler created with no looper argument, so it binds to
     * the calling thread's Looper and must be constructed on a thread that has one; dispatch posts
     * to it.
     */
    constructor(owner: x_2) {
        kind = 4
        first = w_2(owner, true)
        second = Handler()
    }

    /**
     * Fills the slots for kinds that need only fresh containers. Any code not listed, including
     * one passed for the per-thread role, gets the per-thread setup used by get and set.
     */
    constructor(num: Int) {
        kind = num
        when (num) {
            10 -> {
                // Kind 10 slots are the measure, layout and lookahead node sets used by schedule,
                // hasPendingNodes and isLookaheadScheduled.
                first = NodeSet(7, 0.toByte())
                second = NodeSet(7, 0.toByte())
                third = NodeSet(7, 0.toByte())
            }
            16 -> first = ObjectList(8)
            17 -> {
            }
            18 -> {
                first = ObjectList(16)
                second = KeyedMap()
                third = ResourceHelper()
            }
            // Kind 21 leaves first and second null, so the first getLocales call always builds the
            // LocaleSet; third serves as its lock.
            21 -> third = ResourceHelper()
            22 -> first = KeyedMap()
            24 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            else -> {
                // Per-thread values for threads other than the main thread live in an immutable
                // map swapped through this reference; second is the lock that set uses when it
                // writes.
                first = AtomicReference(ThreadIds.EMPTY_MAP)
                second = Any()
            }
        }
    }

    constructor(db: WorkDatabase_Impl) {
        kind = 0
        first = db
        InsertAdapter(db, 4)
        second = SharedStatement(db, 2)
        third = SharedStatement(db, 3)
    }

    /**
     * Kind 12 starts the flow at UpdateUnknown and exposes a read-only view of that same flow in
     * third; publish writes second, and markSeen, restore and refresh read and write the store in
     * first.
     */
    constructor(values: ValueStore) {
        kind = 12
        first = values
        val state = StateFlows.create(UpdateUnknown)
        second = state
        third = ReadOnlyValueFlow(state)
    }

    /**
     * Kind 5 stores only the controller; second (keyboard actions) and third (focus handle) start
     * null, so performImeAction throws for actions 2 to 7 until they are assigned.
     */
    constructor(controller: KeyboardController?) {
        kind = 5
        first = controller
    }

    /**
     * Kind 3 checks the grid's size, finds the matching symbol version and copies the data regions
     * into a compact grid. Afterwards first holds the copied bits, second an empty grid of the
     * same size that readModule marks, and third the version.
     */
    @Throws(DecodeFormatException::class)
    constructor(grid: BitGrid) {
        kind = 3
        val rows = grid.height
        // Rows must be even and within 8 to 144, and columns must be even: 10 rows pass, while 9
        // (odd) and 146 (too large) throw.
        if (rows < 8 || rows > 144 || (rows and 1) != 0) {
            throw DecodeFormatException.instance()
        }
        val columns = grid.width
        if ((columns and 1) != 0) {
            throw DecodeFormatException.instance()
        }
        val versions = SymbolVersion.VERSIONS
        var version: SymbolVersion? = null
        // Only the first 30 entries are searched, and the match must be exact on both dimensions;
        // if none matches, DecodeFormatException is thrown.
        for (index in 0 until 30) {
            val candidate = versions[index]
            if (candidate.symbolRows == rows && candidate.symbolColumns == columns) {
                version = candidate
                break
            }
        }
        if (version == null) {
            throw DecodeFormatException.instance()
        }
        third = version
        if (rows != version.symbolRows) {
            throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
        }
        val regionRows = version.regionRows
        val regionColumns = version.regionColumns
        // Integer division gives the block count. For example, symbolRows 32 with regionRows 14
        // gives 2 blocks, each spanning 16 source rows.
        val blocksDown = version.symbolRows / regionRows
        val blocksAcross = version.symbolColumns / regionColumns
        // copy the data regions without their alignment borders
        val extracted = BitGrid(blocksAcross * regionColumns, blocksDown * regionRows)
        for (blockRow in 0 until blocksDown) {
            val rowOffset = blockRow * regionRows
            for (blockColumn in 0 until blocksAcross) {
                val columnOffset = blockColumn * regionColumns
                for (row in 0 until regionRows) {
                    // Each source block is the region plus one border line on each side, hence the
                    // +2 stride and the +1 offset. With regionRows 14, block 1 row 0 is read from
                    // source row 17 and written to row 14.
                    val readRow = (regionRows + 2) * blockRow + 1 + row
                    val writeRow = rowOffset + row
                    for (column in 0 until regionColumns) {
                        if (grid.get((regionColumns + 2) * blockColumn + 1 + column, readRow)) {
                            extracted.set(columnOffset + column, writeRow)
                        }
                    }
                }
            }
        }
        first = extracted
        // Starts all clear; readModule sets a bit here for every module it reads, so the grid
        // records which positions have been consumed.
        second = BitGrid(extracted.width, extracted.height)
    }

    /**
     * Kind 11 starts decoding at bit 0 in encoding 1, which decodeField treats as numeric. The
     * ParseState and the StringBuilder are reused by every decodeField call on this holder.
     */
    constructor(bits: BitRow) {
        kind = 11
        val state = ParseState()
        state.position = 0
        state.encoding = 1
        second = state
        third = StringBuilder()
        first = bits
    }

    constructor(view: View) {
        kind = 19
        first = view
        // The lazy value uses LazyThreadSafetyMode.NONE, so it must be read from a single thread.
        second = lazy(LazyThreadSafetyMode.NONE, LazyViewInit(this, 15))
        third = ViewBinder(view)
    }

    /**
     * Kind 15 keeps the draw scope in third; the canvas, size, density and layout direction
     * accessors all go through its drawParams.
     */
    constructor(scope: DrawScopeImpl) {
        kind = 15
        third = scope
        first = ViewBinder(this, 7)
    }

    /**
     * Kind 20 keeps the span helper in first, the repository whose root process walks in second,
     * and the glyph checker used by hasGlyph in third.
     */
    constructor(repository: SymbolRepository, spans: ResourceHelper, checker: DefaultGlyphChecker, set: Set<IntArray>) {
        kind = 20
        first = spans
        second = repository
        third = checker
        if (!set.isEmpty()) {
            // Each code-point array is run through process with at most one match and replaceAll
            // true, so hasGlyph is never consulted here and the callback result is discarded. An
            // empty set does nothing.
            for (codePoints in set) {
                // String(IntArray, offset, count) builds the text from code points and throws
                // IllegalArgumentException for an invalid code point.
                val text = String(codePoints, 0, codePoints.size)
                val recorder = MatchRecorder(text, 1)
                process(text, 0, text.length, 1, true, recorder)
            }
        }
    }

    /**
     * Kind 23 snapshots the tracked value at construction; hasChanged later compares it by
     * identity with the current value.
     */
    constructor(state: TrackedState, parent: StateHolder?) {
        kind = 23
        first = state
        second = parent
        third = state.value
    }

    /**
     * Kind 2 keeps the query source, a list, and the name-to-index map that addIndex fills.
     */
    constructor(source: QuerySource) {
        kind = 2
        second = ArrayList<Any?>()
        third = HashMap<String, Any?>()
        first = source
    }

    @Throws(DecodeFormatException::class, MissingResultException::class)
    fun decodeAll(builder: StringBuilder, start: Int): String {
        var position = start
        var remaining: String? = null
        while (true) {
            val field = decodeField(position, remaining)
            val parsed = AiFieldParser.parse(field.text)
            if (parsed != null) {
                builder.append(parsed)
            }
            // A leftover digit from a numeric pair becomes the prefix of the next field's text.
            remaining = if (field.hasRemaining) field.remainingValue.toString() else null
            val next = field.newPosition
            if (position == next) {
                return builder.toString()
            }
            position = next
        }
    }

    @Throws(DecodeFormatException::class)
    fun decodeField(startPosition: Int, remaining: String?): DecodedField {
        val bits = first as BitRow
        val state = second as ParseState
        val buffer = third as StringBuilder
        buffer.setLength(0)
        if (remaining != null) {
            buffer.append(remaining)
        }
        state.position = startPosition
        lateinit var result: FlaggedValue
        var finished: Boolean
        var endPosition: Int
        do {
            val initialPosition = state.position
            when (state.encoding) {
                2 -> {
                    alpha@ while (true) {
                        val pos = state.position
                        val size = bits.size
                        var stillAlpha = false
                        // A 5-bit value in 5..15 or a 6-bit value in 16..62 counts as an
                        // alphanumeric character. Any other value, or too few bits, falls through
                        // to the latch checks below.
                        if (pos + 5 <= size) {
                            val fiveBits = extractBits(pos, 5, bits)
                            stillAlpha = if (fiveBits >= 5 && fiveBits < 16) {
                                true
                            } else {
                                pos + 6 <= size && extractBits(pos, 6, bits).let { it >= 16 && it < 63 }
                            }
                        }
                        if (stillAlpha) {
                            val charPos = state.position
                            val value = extractBits(charPos, 5, bits)
                            val decoded: DecodedChar
                            // A 5-bit value of 15 is the field terminator. Values 5..14 map to
                            // char codes value + 43 and consume 5 bits; for example, 7 gives code
                            // 50.
                            if (value == 15) {
                                decoded = DecodedChar('$', charPos + 5)
                            } else if (value >= 5 && value < 15) {
                                decoded = DecodedChar((value + 43).toChar(), charPos + 5)
                            } else {
                                val sixBits = extractBits(charPos, 6, bits)
                                // 6-bit values 32..57 map to code value + 33 and consume 6 bits;
                                // 58..62 map through the small table below.
                                if (sixBits >= 32 && sixBits < 58) {
                                    decoded = DecodedChar((sixBits + 33).toChar(), charPos + 6)
                                } else {
                                    val code = when (sixBits) {
                                        58 -> 42
                                        59 -> 44
                                        60 -> 45
                                        61 -> 46
                                        62 -> 47
                                        else -> throw IllegalStateException("Decoding invalid alphanumeric value: " + sixBits)
                                    }
                                    decoded = DecodedChar(code.toChar(), charPos + 6)
                                }
                            }
                            state.position = decoded.newPosition
                            // The terminator ends the field at the bit after it and is never
                            // appended to the buffer.
                            if (decoded.value == '$') {
                                result = FlaggedValue(DecodedField(decoded.newPosition, buffer.toString()), true)
                                break@alpha
                            }
                            buffer.append(decoded.value)
                            continue@alpha
                        }
                        // three zero bits switch to numeric, otherwise the latch may switch to ISO/IEC 646
                        var latchPos = state.position
                        val latchEnd = latchPos + 3
                        var toNumeric = false
                        // Switching to numeric needs three available bits, all zero; the position
                        // then skips those three bits.
                        if (latchEnd <= bits.size) {
                            toNumeric = true
                            while (latchPos < latchEnd) {
                                if (bits.get(latchPos)) {
                                    toNumeric = false
                                    break
                                }
                                latchPos++
                            }
                        }
                        if (toNumeric) {
                            state.position += 3
                            state.encoding = 1
                        } else if (isLatchPattern(state.position)) {
                            if (state.position + 5 < size) {
                                state.position += 5
                            } else {
                                state.position = size
                            }
                            state.encoding = 3
                        }
                        // An unfinished result lets the outer loop run again in the new encoding
                        // whenever the position has moved.
                        result = FlaggedValue(null, false)
                        break@alpha
                    }
                }
                3 -> {
                    iso@ while (true) {
                        val pos = state.position
                        val size = bits.size
                        var stillIso = false
                        // Accepts a 5-bit value in 5..15, a 7-bit value in 64..115, or an 8-bit
                        // value in 232..252; each wider read needs enough bits left.
                        if (pos + 5 <= size) {
                            val fiveBits = extractBits(pos, 5, bits)
                            if (fiveBits >= 5 && fiveBits < 16) {
                                stillIso = true
                            } else if (pos + 7 <= size) {
                                val sevenBits = extractBits(pos, 7, bits)
                                if (sevenBits >= 64 && sevenBits < 116) {
                                    stillIso = true
                                } else if (pos + 8 <= size) {
                                    val eightBits = extractBits(pos, 8, bits)
                                    stillIso = eightBits >= 232 && eightBits < 253
                                }
                            }
                        }
                        if (stillIso) {
                            val charPos = state.position
                            val value = extractBits(charPos, 5, bits)
                            val decoded: DecodedChar
                            if (value == 15) {
                                decoded = DecodedChar('$', charPos + 5)
                            } else if (value >= 5 && value < 15) {
                                decoded = DecodedChar((value + 43).toChar(), charPos + 5)
                            } else {
                                val sevenBits = extractBits(charPos, 7, bits)
                                // 7-bit values 64..89 map to code + 1 and 90..115 to code + 7,
                                // both consuming 7 bits; 8-bit values use the table below, and any
                                // other value throws DecodeFormatException.
                                if (sevenBits >= 64 && sevenBits < 90) {
                                    decoded = DecodedChar((sevenBits + 1).toChar(), charPos + 7)
                                } else if (sevenBits >= 90 && sevenBits < 116) {
                                    decoded = DecodedChar((sevenBits + 7).toChar(), charPos + 7)
                                } else {
                                    val code = when (extractBits(charPos, 8, bits)) {
                                        232 -> 33
                                        233 -> 34
                                        234 -> 37
                                        235 -> 38
                                        236 -> 39
                                        237 -> 40
                                        238 -> 41
                                        239 -> 42
                                        240 -> 43
                                        241 -> 44
                                        242 -> 45
                                        243 -> 46
                                        244 -> 47
                                        245 -> 58
                                        246 -> 59
                                        247 -> 60
                                        248 -> 61
                                        249 -> 62
                                        250 -> 63
                                        251 -> 95
                                        252 -> 32
                                        else -> throw DecodeFormatException.instance()
                                    }
                                    decoded = DecodedChar(code.toChar(), charPos + 8)
                                }
                            }
                            state.position = decoded.newPosition
                            if (decoded.value == '$') {
                                result = FlaggedValue(DecodedField(decoded.newPosition, buffer.toString()), true)
                                break@iso
                            }
                            buffer.append(decoded.value)
                            continue@iso
                        }
                        // three zero bits switch to numeric, otherwise the latch may switch to alphanumeric
                        var latchPos = state.position
                        val latchEnd = latchPos + 3
                        var toNumeric = false
                        if (latchEnd <= bits.size) {
                            toNumeric = true
                            while (latchPos < latchEnd) {
                                if (bits.get(latchPos)) {
                                    toNumeric = false
                                    break
                                }
                                latchPos++
                            }
                        }
                        if (toNumeric) {
                            state.position += 3
                            state.encoding = 1
                        } else if (isLatchPattern(state.position)) {
                            if (state.position + 5 < bits.size) {
                                state.position += 5
                            } else {
                                state.position = bits.size
                            }
                            // From ISO the 00100 latch returns to alphanumeric rather than staying
                            // in ISO.
                            state.encoding = 2
                        }
                        result = FlaggedValue(null, false)
                        break@iso
                    }
                }
                else -> {
                    numeric@ while (true) {
                        val pos = state.position
                        val size = bits.size
                        // With 7 or more bits left, decoding continues only if one of the next
                        // four bits is set. With 4 to 6 bits left it always continues, and with
                        // fewer than 4 it stops.
                        val stillNumeric = if (pos + 7 <= size) {
                            bits.get(pos) || bits.get(pos + 1) || bits.get(pos + 2) || bits.get(pos + 3)
                        } else {
                            pos + 4 <= size
                        }
                        if (!stillNumeric) {
                            // up to four zero bits switch to alphanumeric
                            val latchPos = state.position
                            var toAlpha = false
                            // Needs at least one bit. It checks up to four bits, or fewer at the
                            // end of the row, and they must all be zero for the switch to
                            // alphanumeric.
                            if (latchPos + 1 <= size) {
                                toAlpha = true
                                var offset = 0
                                while (offset < 4 && latchPos + offset < size) {
                                    if (bits.get(latchPos + offset)) {
                                        toAlpha = false
                                        break
                                    }
                                    offset++
                                }
                            }
                            if (toAlpha) {
                                state.encoding = 2
                                state.position += 4
                            }
                            result = FlaggedValue(null, false)
                            break@numeric
                        }
                        val numericPos = state.position
                        // With fewer than 7 bits left, one 4-bit value v is read and the position
                        // jumps to the end: v = 0 gives the pair (10, 10), otherwise (v - 1, 10).
                        // With 7 bits, the value minus 8 splits into value / 11 and value % 11;
                        // for example, 100 becomes 92, giving the pair (8, 4).
                        val pair = if (numericPos + 7 > size) {
                            val fourBits = extractBits(numericPos, 4, bits)
                            if (fourBits == 0) {
                                NumericPair(size, 10, 10)
                            } else {
                                NumericPair(size, fourBits - 1, 10)
                            }
                        } else {
                            val sevenBits = extractBits(numericPos, 7, bits) - 8
                            NumericPair(numericPos + 7, sevenBits / 11, sevenBits % 11)
                        }
                        state.position = pair.newPosition
                        // A first digit of 10 ends the field. If the second digit is not 10, that
                        // digit is carried as the field's leftover value, so a 7-bit 118 (110,
                        // giving (10, 0)) ends the field with leftover 0.
                        if (pair.first == 10) {
                            val field = if (pair.second == 10) {
                                DecodedField(pair.newPosition, buffer.toString())
                            } else {
                                DecodedField(buffer.toString(), pair.newPosition, pair.second)
                            }
                            result = FlaggedValue(field, true)
                            break@numeric
                        }
                        buffer.append(pair.first)
                        // A second digit of 10 ends the field after the first digit has been
                        // appended.
                        if (pair.second == 10) {
                            result = FlaggedValue(DecodedField(state.position, buffer.toString()), true)
                            break@numeric
                        }
                        buffer.append(pair.second)
                    }
                }
            }
            finished = result.flag
            endPosition = state.position
        } while (initialPosition != endPosition && !finished)
        // A finished field with a leftover keeps that leftover. Otherwise, including when the last
        // pass only latched, the whole buffer is returned at the final position.
        val last = result.value as DecodedField?
        if (last != null && last.hasRemaining) {
            return DecodedField(buffer.toString(), endPosition, last.remainingValue)
        }
        return DecodedField(endPosition, buffer.toString())
    }

    /**
     * The main thread reads third with no lock. Other threads look up their id in the current map
     * snapshot, and a thread that never called set gets null.
     */
    fun get(): Any? {
        val threadId = ThreadIds.currentId()
        if (threadId == MainThread.ID) {
            return third
        }
        val map = (first as AtomicReference<*>).get() as ThreadValueMap
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    fun getCanvas(): DrawCanvas {
        // Reads through the draw scope of a kind 15 holder; the other draw accessors below do the
        // same.
        return (third as DrawScopeImpl).drawParams.canvas
    }

    /**
     * Rebuilds the LocaleSet only when nothing is cached or the default LocaleList is a different
     * object than the cached one, compared by identity. The check and the rebuild both run under
     * the lock in third.
     */
    fun getLocales(): LocaleSet {
        val list = LocaleList.getDefault()
        val cached = synchronized(third as ResourceHelper) {
            val current = second as LocaleSet?
            if (current == null || list !== first) {
                val size = list.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (i in 0 until size) {
                    entries.add(LocaleEntry(list.get(i)))
                }
                val locales = LocaleSet(entries)
                first = list
                second = locales
                // Returns from getLocales directly, because the lambda passed to synchronized is
                // inlined.
                return locales
            }
            current
        }
        return cached
    }

    /**
     * Throws UninitializedPropertyAccessException while second is still null.
     */
    fun getKeyboardActions(): KeyboardActionSet {
        return second as KeyboardActionSet?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    fun getSize(): Long {
        return (third as DrawScopeImpl).drawParams.size
    }

    /**
     * The two low flag bits cache the lookup: 0 means unchecked, 2 means the glyph exists, and 1
     * means it does not; bit 4 is preserved. For example, flags 4 with a glyph present become 6,
     * and the method returns true. Later calls skip the paint lookup entirely.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        if ((metadata.flags and 3) == 0) {
            val item = metadata.metadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val checker = third as DefaultGlyphChecker
            val builders = DefaultGlyphChecker.BUILDERS
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            // The builder from BUILDERS is cleared and then filled with the chars in start until
            // end before the paint check.
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = checker.paint
            val text = builder.toString()
            val hasGlyph = paint.hasGlyph(text)
            val kept = metadata.flags and 4
            metadata.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (metadata.flags and 3) == 2
    }

    // checks for the five-bit latch pattern 00100
    fun isLatchPattern(position: Int): Boolean {
        val bits = first as BitRow
        // Returns false when the position has no bits. Near the end only the remaining bits are
        // checked, so a truncated prefix matches: with three bits left, 001 returns true.
        if (position + 1 > bits.size) {
            return false
        }
        for (offset in 0 until 5) {
            val index = offset + position
            if (index >= bits.size) {
                break
            }
            if (offset == 2) {
                if (!bits.get(position + 2)) {
                    return false
                }
            } else if (bits.get(index)) {
                return false
            }
        }
        return true
    }

    /**
     * True when any of the three node sets still holds a node.
     */
    fun hasPendingNodes(): Boolean {
        return !(((first as NodeSet).nodes as SortedNodes).isEmpty() &&
            ((third as NodeSet).nodes as SortedNodes).isEmpty() &&
            ((second as NodeSet).nodes as SortedNodes).isEmpty())
    }

    /**
     * A value still identical to the snapshot counts as unchanged only if no ancestor has changed;
     * any changed parent up the chain makes this holder report true.
     */
    fun hasChanged(): Boolean {
        if ((first as ValueState).value === third) {
            val parent = second as StateHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * The previously stored runnable is run immediately, on the caller's thread, before the new
     * one is created, saved in third, and posted to the front of the Handler queue.
     */
    fun dispatch(event: o_2) {
        val last = third as u0_2?
        last?.run()
        val runnable = u0_2(first as w_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Walks code points from start, following child nodes from the repository root. A match is
     * reported to callback as the range segmentStart until index together with the node's
     * metadata. The walk stops at end, after maxMatches reported matches, or when callback returns
     * false, and it returns callback.result().
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxMatches: Int,
        replaceAll: Boolean,
        callback: MatchCallback
    ): Any? {
        val machine = MatchStateMachine((second as SymbolRepository).root as SymbolNode)
        var index = start
        // start must be a valid index into sequence, because the first code point is read before
        // any bounds check.
        var codePoint = Character.codePointAt(sequence, start)
        var matchCount = 0
        var keepGoing = true
        segment@ while (true) {
            val segmentStart = index
            while (index < end && matchCount < maxMatches && keepGoing) {
                val children = machine.current.children
                val next: SymbolNode? = if (children == null) null else children.get(codePoint) as SymbolNode?
                // 1: reset, 2: keep walking, 3: a match ends here
                val action: Int
                // The machine is not walking: it either starts a walk at a child of the current
                // node (depth 1) or stays reset.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.current = next
                        machine.depth = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.current = next
                    machine.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = machine.current
                    if (current.metadata != null) {
                        // A single-node walk counts as a match only when the machine prefers emoji
                        // style; longer walks match whenever the node carries metadata.
                        if (machine.depth == 1) {
                            if (!machine.prefersEmojiStyle()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.current
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                machine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without replaceAll, a match that the font can already draw is skipped.
                        // The segment then restarts at the current index, which is the code point
                        // that ended the match.
                        if (!replaceAll && hasGlyph(sequence, segmentStart, index, machine.flushNode.metadata)) {
                            continue@segment
                        }
                        keepGoing = callback.handle(sequence, segmentStart, index, machine.flushNode.metadata)
                        matchCount++
                        continue@segment
                    }
                    // Action 2 consumes the code point and reads the next one only if text
                    // remains, so codePoint is stale once index reaches end.
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // On a reset the next segment starts one code point after the old segmentStart,
                // not at index; a surrogate pair at 0 moves the start to 2.
                index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@segment
            }
            // A walk still open at the end of the input is reported once if it sits on a node with
            // metadata and meets the same depth, limit and glyph rules as inside the loop.
            if (machine.state == 2 && machine.current.metadata != null &&
                (machine.depth > 1 || machine.prefersEmojiStyle()) && matchCount < maxMatches && keepGoing &&
                (replaceAll || !hasGlyph(sequence, segmentStart, index, machine.current.metadata))
            ) {
                callback.handle(sequence, segmentStart, index, machine.current.metadata)
            }
            return callback.result()
        }
    }

    /**
     * Positions above or left of the grid are wrapped. A negative row gains rows and shifts the
     * column by 4 - ((rows + 4) and 7), so rows 14 shifts it by 2. A negative column gains columns
     * and shifts the row the same way. The module is marked in second before it is read from
     * first.
     */
    fun readModule(row: Int, column: Int, rows: Int, columns: Int): Boolean {
        var moduleRow = row
        var moduleColumn = column
        // wrap positions that fall outside the symbol
        if (moduleRow < 0) {
            moduleRow += rows
            moduleColumn += 4 - ((rows + 4) and 7)
        }
        if (moduleColumn < 0) {
            moduleColumn += columns
            moduleRow += 4 - ((columns + 4) and 7)
        }
        (second as BitGrid).set(moduleColumn, moduleRow)
        return (first as BitGrid).get(moduleColumn, moduleRow)
    }

    /**
     * Reads eight modules in a fixed shape ending at (row, column): two from row - 2, three from
     * row - 1 and three from row. The first module read becomes the most significant bit, so only
     * the last module set gives 1 and only the first gives 128.
     */
    fun readCodeword(row: Int, column: Int, rows: Int, columns: Int): Int {
        val rowAbove2 = row - 2
        val columnLeft2 = column - 2
        var bits = (if (readModule(rowAbove2, columnLeft2, rows, columns)) 1 else 0) shl 1
        val columnLeft1 = column - 1
        bits = (if (readModule(rowAbove2, columnLeft1, rows, columns)) bits or 1 else bits) shl 1
        val rowAbove1 = row - 1
        bits = (if (readModule(rowAbove1, columnLeft2, rows, columns)) bits or 1 else bits) shl 1
        bits = (if (readModule(rowAbove1, columnLeft1, rows, columns)) bits or 1 else bits) shl 1
        bits = (if (readModule(rowAbove1, column, rows, columns)) bits or 1 else bits) shl 1
        bits = (if (readModule(row, columnLeft2, rows, columns)) bits or 1 else bits) shl 1
        bits = (if (readModule(row, columnLeft1, rows, columns)) bits or 1 else bits) shl 1
        if (readModule(row, column, rows, columns)) {
            return bits or 1
        }
        return bits
    }

    /**
     * Builds an event holding the logger from second and the given args, then appends it to the
     * queue in third. Only the args are kept, never the message text.
     */
    fun record(args: Array<Any?>?) {
        val event = RecordedEvent()
        System.currentTimeMillis()
        event.logger = second as DelegateLogger
        Thread.currentThread().name
        event.args = args
        @Suppress("UNCHECKED_CAST")
        (third as Queue<Any?>).add(event)
    }

    fun recordPair(arg1: Any?, arg2: Any?) {
        // A Throwable in the second position is dropped, leaving a one-element array with arg1.
        if (arg2 is Throwable) {
            record(arrayOf(arg1))
            return
        }
        record(arrayOf(arg1, arg2))
    }

    /**
     * A trailing Throwable is removed before recording: ("a", ex) records ["a"], and (ex) alone
     * records an empty array.
     */
    fun recordArgs(args: Array<out Any?>) {
        val length = args.size
        var throwable: Throwable? = null
        if (length != 0) {
            val last = args[args.size - 1]
            if (last is Throwable) {
                throwable = last
            }
        }
        if (throwable != null) {
            if (args.size == 0) {
                throw IllegalStateException("non-sensical empty or null argument array")
            }
            // a trailing throwable is not kept as an argument
            val trimmedSize = args.size - 1
            val trimmed = arrayOfNulls<Any?>(trimmedSize)
            if (trimmedSize > 0) {
                System.arraycopy(args, 0, trimmed, 0, trimmedSize)
            }
            record(trimmed)
            return
        }
        @Suppress("UNCHECKED_CAST")
        record(args as Array<Any?>)
    }

    /**
     * Loads the stored version JSON, or uses a default with version code 20002 when nothing is
     * stored. It writes back a copy with seen set to true and publishes it, which always yields
     * UpdateSeen.
     */
    suspend fun markSeen() {
        val store = first as ValueStore
        val stored = store.getString("app_version") as String?
        var version: AppVersion? = if (stored != null) {
            ApiClient.json.decodeFromString(AppVersion.serializer(), stored)
        } else {
            null
        }
        if (version == null) {
            version = AppVersion(null, 20002, false, false)
        }
        val updated = AppVersion(version.release, version.versionCode, version.hasUpdate, true)
        val encoded = ApiClient.json.encodeToString(AppVersion.serializer(), updated)
        store.putString("app_version", encoded)
        publish(updated)
    }

    /**
     * Republishes the stored version; nothing happens when no version is stored, and a decode
     * failure propagates to the caller.
     */
    suspend fun restore() {
        val store = first as ValueStore
        val stored = store.getString("app_version") as String?
        if (stored != null) {
            publish(ApiClient.json.decodeFromString(AppVersion.serializer(), stored))
        }
    }

    fun performImeAction(action: Int): Boolean {
        // every known action except the default ones needs the keyboard actions to be set
        when (action) {
            // Actions 2 to 7 require keyboard actions and throw if they are unset; 0 and 1 pass
            // through; any other value throws.
            7, 2, 6, 5, 3, 4 -> getKeyboardActions()
            1, 0 -> {
            }
            else -> throw IllegalStateException("invalid ImeAction")
        }
        // Actions 6 and 5 move focus with arguments 1 and 2 and need the focus handle in third;
        // action 7 hides the keyboard only when a controller exists. Every other case returns
        // false.
        if (action == 6) {
            val focus = third as FocusHandle?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focus as FocusHandleImpl).moveFocus(1)
            return true
        }
        if (action == 5) {
            val focus = third as FocusHandle?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focus as FocusHandleImpl).moveFocus(2)
            return true
        }
        if (action == 7) {
            val controller = first as KeyboardController?
            if (controller != null) {
                (controller as DefaultKeyboardController).hide()
                return true
            }
        }
        return false
    }

    /**
     * The main thread writes third with no lock. Other threads serialize on the lock in second: a
     * known thread's entry is overwritten in place, and a new thread gets a new map with the entry
     * added, published through the AtomicReference.
     */
    fun set(value: Any?) {
        val threadId = ThreadIds.currentId()
        if (threadId == MainThread.ID) {
            third = value
            return
        }
        synchronized(second!!) {
            @Suppress("UNCHECKED_CAST")
            val reference = first as AtomicReference<Any?>
            val map = reference.get() as ThreadValueMap
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            reference.set(map.withValue(threadId, value))
        }
    }

    fun setCanvas(canvas: DrawCanvas) {
        (third as DrawScopeImpl).drawParams.canvas = canvas
    }

    fun setDensity(density: DensityInfo) {
        (third as DrawScopeImpl).drawParams.density = density
    }

    fun setLayoutDirection(direction: Direction) {
        (third as DrawScopeImpl).drawParams.layoutDirection = direction
    }

    /**
     * The message is dropped; only the argument is recorded, as a one-element array.
     */
    override fun trace(arg: Any?, msg: String?) {
        record(arrayOf(arg))
    }

    fun setSize(size: Long) {
        (third as DrawScopeImpl).drawParams.size = size
    }

    /**
     * Vararg overloads go through recordArgs, so a trailing Throwable is stripped before
     * recording.
     */
    override fun trace(msg: String?, vararg args: Any?) {
        recordArgs(args)
    }

    /**
     * The list under second is removed, third is taken out of it, and the list is put back only if
     * entries remain, so an emptied list leaves no key behind.
     */
    fun removeListener() {
        val map = first as KeyedMap
        val key = second as String
        @Suppress("UNCHECKED_CAST")
        val list = map.remove(key) as MutableList<Any?>?
        list?.remove(third as () -> Any?)
        if (list != null && !list.isEmpty()) {
            map.set(key, list)
        }
    }

    override fun info(vararg args: Any?) {
        recordArgs(args)
    }

    /**
     * Message-only overloads record an event whose args are null.
     */
    override fun trace(msg: String?) {
        record(null)
    }

    override fun trace(arg1: Any?, arg2: Any?, msg: String?) {
        recordPair(arg1, arg2)
    }

    override fun debug(arg: Any?, msg: String?) {
        record(arrayOf(arg))
    }

    /**
     * Neither the message nor the throwable is recorded; the event carries null args.
     */
    override fun error(msg: String?, t: Throwable?) {
        record(null)
    }

    /**
     * The logger name is the String in first, so logger holders must be built with one there.
     */
    override fun getName(): String {
        return first as String
    }

    override fun warn(msg: String?, e: IOException?) {
        record(null)
    }

    override fun debug(msg: String?) {
        record(null)
    }

    override fun info(msg: String?) {
        record(null)
    }

    override fun debug(arg1: Any?, arg2: Any?, msg: String?) {
        recordPair(arg1, arg2)
    }

    /**
     * Goes through recordPair, so a Throwable in the second position is dropped.
     */
    override fun error(arg1: Any?, arg2: Any?) {
        recordPair(arg1, arg2)
    }

    override fun info(arg: Any?, msg: String?) {
        record(arrayOf(arg))
    }

    override fun info(arg1: Any?, arg2: Any?, msg: String?) {
        recordPair(arg1, arg2)
    }

    override fun warn(arg1: Any?, arg2: Any?, msg: String?) {
        recordPair(arg1, arg2)
    }

    override fun debug(msg: String?, vararg args: Any?) {
        recordArgs(args)
    }

    override fun warn(arg: Any?, msg: String?) {
        record(arrayOf(arg))
    }

    override fun warn(msg: String?) {
        record(null)
    }

    override fun error(arg: Any?) {
        record(arrayOf(arg))
    }

    override fun warn(vararg args: Any?) {
        recordArgs(args)
    }

    /**
     * Only kinds 8 and 14 have custom text; every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            // Parts that are null are omitted, so a request with only a uri prints
            // "NavDeepLinkRequest{ uri=… }".
            8 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            // Prints the self-reference count from third, then each frame's class name from this
            // frame up to the root, for example "[ClassStack (self-refs: 0) A B]".
            14 -> {
                val builder = StringBuilder("[ClassStack (self-refs: ")
                val selfRefs = third as ArrayList<*>?
                builder.append(if (selfRefs == null) "0" else selfRefs.size.toString())
                builder.append(')')
                var frame: StateHolder? = this
                while (frame != null) {
                    builder.append(' ')
                    builder.append((frame.second as Class<*>).name)
                    frame = frame.first as StateHolder?
                }
                return builder.append(']').toString()
            }
            else -> return super.toString()
        }
    }

    override fun error(vararg args: Any?) {
        recordArgs(args)
    }

    /**
     * One index is stored bare, and a second converts the entry to a list of both. Adding 3, 5 and
     * 7 under the same name ends with [3, 5, 7]. A null index is stored as null, so the next add
     * under that name overwrites it.
     */
    fun addIndex(name: String, index: Int?) {
        @Suppress("UNCHECKED_CAST")
        val indices = third as HashMap<String, Any?>
        val existing = indices[name]
        if (existing == null) {
            indices[name] = index
            return
        }
        if (existing is List<*>) {
            @Suppress("UNCHECKED_CAST")
            (existing as MutableList<Any?>).add(index)
            return
        }
        val list = LinkedList<Any?>()
        list.add(existing)
        list.add(index)
        indices[name] = list
    }

    /**
     * Ordinals 0 and 1 add the node to the measure or layout set and always to the lookahead set
     * as well. Ordinals 2 and 3 use only the lookahead set when the node has a lookahead root, and
     * only the measure or layout set otherwise. Any other ordinal throws NoBranchException.
     */
    fun schedule(node: TreeNode, invalidation: InvalidationKind) {
        val measureNodes = first as NodeSet
        val layoutNodes = second as NodeSet
        val lookaheadNodes = third as NodeSet
        when (invalidation.ordinal) {
            0 -> {
                measureNodes.add(node)
                lookaheadNodes.add(node)
            }
            1 -> {
                layoutNodes.add(node)
                lookaheadNodes.add(node)
            }
            2 -> {
                if (node.lookaheadRoot != null) {
                    lookaheadNodes.add(node)
                    return
                }
                measureNodes.add(node)
            }
            3 -> {
                if (node.lookaheadRoot != null) {
                    lookaheadNodes.add(node)
                    return
                }
                layoutNodes.add(node)
            }
            else -> throw NoBranchException()
        }
    }

    fun publish(version: AppVersion) {
        val state = second as MutableValueFlow
        val seen = version.seen
        val release = version.release
        // Seen takes priority over hasUpdate; an update without a release string publishes
        // NoUpdate.
        val value: Any = if (seen) {
            UpdateSeen(release)
        } else if (version.hasUpdate && release != null) {
            UpdateAvailable(release)
        } else {
            NoUpdate
        }
        state.update(null, value)
    }

    suspend fun refresh(client: ApiClient) {
        // a failed check keeps the last published state
        try {
            // The fetched version replaces the stored JSON wholesale, so its seen flag is whatever
            // the fetched version carries. Exceptions other than the two caught types propagate.
            val version = client.fetchVersion()
            val store = first as ValueStore
            val encoded = ApiClient.json.encodeToString(AppVersion.serializer(), version)
            store.putString("app_version", encoded)
            publish(version)
        } catch (e: ApiException) {
        } catch (e: TransportException) {
        }
    }

    /**
     * True only when the node has a lookahead root and sits in the measure or layout set; the
     * lookahead set in third is not checked.
     */
    fun isLookaheadScheduled(node: TreeNode): Boolean {
        val hasNoRoot = node.lookaheadRoot == null
        val scheduled = ((first as NodeSet).nodes as SortedNodes).contains(node) ||
            ((second as NodeSet).nodes as SortedNodes).contains(node)
        return !hasNoRoot && scheduled
    }

    companion object {
        @JvmStatic
        fun extractBits(start: Int, count: Int, bits: BitRow): Int {
            var value = 0
            for (offset in 0 until count) {
                if (bits.get(start + offset)) {
                    value = value or (1 shl (count - offset - 1))
                }
            }
            return value
        }
    }
}
