/*
 * Runs one of several pointer-input routines, chosen by kind, against a target object. Each case
 * starts a suspending call with the given scope and continuation. If that call suspends, the
 * COROUTINE_SUSPENDED marker is passed back. Otherwise unit is returned. The target's type must
 * match its kind, because each case casts it.
 */
package app.ui;

import app.coroutine.c0_2;
import app.coroutine.m0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dispatch.f2_2;
import app.dispatch.q_2;
import app.dispatch.s1_2;
import app.dispatch.y1_2;

import g8.u_2;

import app.frame.flow.b3_2;

import p.i_2;
import p.j_2;
import p.z_2;

import r.d0_2;
import r.g1_2;
import r.z1_2;

import r7.y_2;

import r8.x_2;

/**
 * Pointer-input handlers; [kind] selects which one runs on [target].
 */
public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(c0_2 scope, v7.c_2 continuation) {
        Object unit = y_2.a;
        switch (kind) {
            case 0: {
                // Function reference that calls tryShowContextMenu on the target state node, which
                // ContextMenuStateNode sets up with kind 0.
                f2_2 showMenu = new f2_2(1, (ContextMenuStateNode) this.target, ContextMenuStateNode.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 3);
                Object result = z1_2.b(scope, new h0.b_2(0, showMenu, null), continuation);
                w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
                // Every non-suspended result becomes unit, so callers see only unit or the
                // suspended marker.
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            case 1: {
                Object result = z1_2.b(scope, new l0.a_2((l0.b_2) this.target, null), continuation);
                return result == w7.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                h0.b_2 handler = new h0.b_2(1, (f8.c_2) this.target, null);
                // This case needs the scope itself to be an m0_2, not just the target.
                Object result = ((m0_2) scope).F0(handler, continuation);
                return result == w7.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
            case 3: {
                y1_2 state = (y1_2) this.target;
                // Runs through x_2.h instead of z1_2.b, wrapping the scope and state in one s1_2
                // block.
                Object result = x_2.h(new s1_2(scope, state, null, 0), continuation);
                w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            case 4: {
                Object result = z1_2.b(scope, new i_2((j_2) this.target, null, 0), continuation);
                return result == w7.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
            case 5: {
                z_2 state = (z_2) this.target;
                p.y_2 onPress = new p.y_2(state, null);
                // The press and tap callbacks both close over the same state.
                d0.a_2 onTap = new d0.a_2(state, 24);
                d0_2 defaults = r.y1_2.a;
                Object result = x_2.h(new b3_2(scope, onPress, null, null, onTap, null, 4), continuation);
                w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            default: {
                b2.d_2 dragSession = new b2.d_2();
                u_2 position = new u_2();
                g1_2 state = (g1_2) this.target;
                // The stored position starts from the value that g2.f_2.w(state).b(0L) gives at
                // the moment the handler runs.
                position.a = g2.f_2.w(state).b(0L);
                a3.a_2 startCallback = new a3.a_2(9, state, dragSession);
                q_2 dragCallback = new q_2(dragSession, scope, state, 14);
                r.x_2 endCallback = new r.x_2(state, 0);
                r.x_2 cancelCallback = new r.x_2(state, 1);
                // Several callbacks here share the same drag session and position objects, so they
                // see each other's changes.
                d0.c0_2 moveCallback = new d0.c0_2(state, position, dragSession, 11);
                Object result = x_2.h(new r.y_2(scope, state, startCallback, dragCallback, endCallback, cancelCallback, moveCallback, null), continuation);
                return result == w7.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public PointerInputHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
