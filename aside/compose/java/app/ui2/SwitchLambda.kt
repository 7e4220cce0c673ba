/*
 * Maps each case index to one small step on its input: reading a field, testing a character,
 * restoring a value from a saved list, or reading composition locals from a scope. Inputs are cast
 * without checks, so a wrong input type throws ClassCastException.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.api.ToConfirm
import app.store.CaptureEntity

// Several one-argument lambdas share this class; caseIndex selects which body runs.
class SwitchLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> (input as ToConfirm).personName
        1 -> {
            o2.v_2.b(input as o2.k_2)
            Unit
        }
        2 -> {
            o2.v_2.b(input as o2.k_2)
            Unit
        }
        // Cases 3, 7 and 19 ignore their input and return Unit.
        3 -> Unit
        4 -> (input as CaptureEntity).formTitle
        5 -> {
            // Falls back to toString when the receiver is not of the narrower type or its call
            // gives null.
            val receiver = input as f9.l_2
            (receiver as? f9.b0_2)?.a() ?: receiver.toString()
        }
        6 -> {
            (input as g2.k0_2).a()
            Unit
        }
        7 -> Unit
        8 -> {
            val scope = input as v0.k1_2
            val context = v0.b_2.w(scope, AndroidCompositionLocals_androidKt.b) as Context
            val density = v0.b_2.w(scope, h2.r1_2.h) as d3.c_2
            // Without this local the case yields null instead of building a value.
            val config = v0.b_2.w(scope, p.z0_2.a) as p.y0_2?
            if (config != null) p.k_2(context, density, config.a, config.b) else null
        }
        9 -> {
            o2.t_2.c.a(input as o2.k_2, o2.g_2.c)
            Unit
        }
        10 -> p.j1_2(input as Int)
        // Cases 11 to 16 each test one character: '-' matches 11 and 12, 't' or 'T' matches 13,
        // ':' matches 14 and 15, and 16 takes any ASCII digit.
        11 -> (input as Char) == '-'
        12 -> (input as Char) == '-'
        13 -> {
            val char = input as Char
            char == 'T' || char == 't'
        }
        14 -> (input as Char) == ':'
        15 -> (input as Char) == ':'
        16 -> (input as Char) in '0'..'9'
        17 -> {
            val scope = input as v0.k1_2
            val context = v0.b_2.w(scope, AndroidCompositionLocals_androidKt.b) as Context
            // Devices without the leanback feature get the first value, others the second.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) r.c_2.c else r.f_2.b
        }
        18 -> (input as a2.w_2).i != 2
        19 -> Unit
        20 -> (input as r2.b_2) !is r2.t_2
        21 -> {
            val range = input as r2.q_2
            a5.m_2.n(StringBuilder("[").append(range.b).append(", "), range.c, ')')
        }
        22 -> {
            val list = input as List<Any?>
            val restore = r2.c0_2.i.d as (Any) -> Any?
            // A stored false or null means no value was saved.
            fun restoreOrNull(value: Any?): r2.e0_2? =
                if (value == false || value == null) null else restore(value) as r2.e0_2
            // The four slots are read by position, so a shorter list throws
            // IndexOutOfBoundsException.
            r2.k0_2(restoreOrNull(list[0]), restoreOrNull(list[1]), restoreOrNull(list[2]), restoreOrNull(list[3]))
        }
        23 -> {
            val list = input as List<Any?>
            val second = list[1]
            val items = if (second == false || second == null) {
                null
            } else {
                (r2.c0_2.b.d as (Any) -> Any?)(second) as List<Nothing>
            }
            val text = list[0] as String?
            r2.g_2(items, text!!)
        }
        24 -> c3.l_2(input as Int)
        25 -> {
            val list = input as List<Float>
            c3.p_2(list[0], list[1])
        }
        26 -> {
            val list = input as List<Any?>
            val restore = r2.c0_2.s.b
            val first = list[0]
            // Unlike cases 22 and 23, only null marks an empty slot, and here it throws at !!.
            val start = (if (first != null) restore(first) as d3.o_2 else null)!!.a
            val second = list[1]
            val end = (if (second != null) restore(second) as d3.o_2 else null)!!.a
            c3.q_2(start, end)
        }
        27 -> v2.s_2(input as Int)
        28 -> c3.a_2(input as Float)
        else -> {
            // Every index above 28 lands here and needs two non-null Ints; a null slot throws.
            val list = input as List<Any?>
            val start = (list[0] as Int?)!!
            val end = (list[1] as Int?)!!
            r2.m0_2(r2.d0_2.b(start, end))
        }
    }
}
