/*
 * Runs one of three actions picked by the type given at construction. Type 0 hands arg to
 * MainActivity.initialize. Type 1 builds an o1.s_2 from the a and b fields of arg's i, together
 * with n.v_2.b.a(0.0F). Any other type groups the entries of a v0.j1_2 into a k.n0_2, which it
 * returns wrapped in an x0.a_2. Because type and arg are final, an instance takes the same branch
 * on every call.
 */
package app.ui2;

import android.content.Context;

import java.util.ArrayList;

import app.main.MainActivity;
import s0.e7_2;
import s0.k6_2;

public final class ActionRunner implements f8.a_2 {
    public final int type;
    public final Object arg;

    public ActionRunner(Object arg, int type) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final Object a() {
        Object arg;
        int type = this.type;
        arg = this.arg;
        // Every type other than 0 and 1, negatives included, takes the grouping branch, so arg
        // must then be a v0.j1_2 or the cast throws.
        switch (type) {
            case 0: {
                a5.d_2 delegate = MainActivity.delegate;
                MainActivity.initialize((Context) arg);
                return r7.y_2.a;
            }
            case 1: {
                e7_2 colors = ((k6_2) arg).i;
                long color = o1.h0_2.o(colors.a, colors.b, n.v_2.b.a(0.0F));
                return new o1.s_2(color);
            }
            default: {
                ArrayList entries = ((v0.j1_2) arg).a;
                int size = entries.size();
                k.n0_2 grouped = new k.n0_2(size);
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    v0.q0 entry = (v0.q0) entries.get(i);
                    Object value = entry;
                    Object data = entry.b;
                    int index = entry.a;
                    // An entry with null b is keyed by its boxed index alone, so two such entries
                    // with index 3 share one key; any other entry gets a v0.p0 built from index
                    // and b.
                    Object key;
                    if (data != null) {
                        key = new v0.p0(index, entry.b);
                    } else {
                        key = index;
                    }
                    int slot = grouped.f(key);
                    // a negative slot means the key is not in the map yet
                    boolean absent = slot < 0;
                    Object existing;
                    if (absent) {
                        existing = null;
                    } else {
                        existing = grouped.c[slot];
                    }
                    // The first entry for a key is stored bare. The second replaces it with a new
                    // k.j0_2 holding the old entry and then the new one, and later entries are
                    // appended, so input order is kept.
                    if (existing != null) {
                        if (existing instanceof k.j0_2) {
                            k.j0_2 list = (k.j0_2) existing;
                            list.a(value);
                            value = list;
                        } else {
                            Object[] emptyArray = k.t0_2.a;
                            k.j0_2 list = new k.j0_2(2);
                            list.a(existing);
                            list.a(value);
                            value = list;
                        }
                    }
                    if (absent) {
                        // For a negative slot the key and value are written at its bitwise
                        // complement, e.g. slot -3 gives ~(-3) = 2.
                        int insertAt = ~slot;
                        grouped.b[insertAt] = key;
                        grouped.c[insertAt] = value;
                    } else {
                        grouped.c[slot] = value;
                    }
                }
                return new x0.a_2(grouped);
            }
        }
    }
}
