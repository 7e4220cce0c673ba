/*
 * Runs one of three actions chosen by kind on the target given at construction. Kind 0 writes the
 * argument into the node field of the target's holder, skipping a null holder. Kind 1 passes the
 * argument's float array to z only while the target's L() is true. Any other kind calls the
 * target's i with Unit and returns that Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {

    public final int kind;
    public final Object target;

    public DispatchLambda(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                final e2.w_2 layoutNode = (e2.w_2) o;
                final NodeHolder previous = ((NodeOwner) target).getNode();
                if (previous != null) {
                    previous.node = layoutNode;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final float[] values = ((o1.b0_2) o).a;
                final e2.w_2 owner = (e2.w_2) target;
                if (owner.L()) {
                    e2.l1_2.g(owner).z(owner, values);
                }
                return Unit.INSTANCE;
            }
            default: {
                final r8.g_2 result = (r8.g_2) target;
                final Unit result2 = Unit.INSTANCE;
                result.i(result2);
                return result2;
            }
        }
    }
}
