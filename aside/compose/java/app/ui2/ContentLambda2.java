/*
 * Wraps one of three composable calls in an object taking a composer and an Integer. classId is
 * fixed by which constructor ran: 0 calls ScreensKt.showPersonPicker, 1 calls
 * ScreensKt.PersonListScreen, and 2 calls z.y_2.a. The four generic fields are reused across the
 * constructors with different types, and e casts each back to what its branch expects.
 */
package app.ui2;

import java.util.List;

public final class ContentLambda2 implements f8.e_2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final f8.a_2 action;
    public final Object content;
    public final Object modifier;
    public final Object state;

    /**
     * The changed argument is not stored; e passes a fixed v0.b_2.C(3073) for this branch and C(1)
     * for the other two.
     */
    public ContentLambda2(List list, app.api.Community community, f8.c_2 callback, f8.a_2 clock, int changed) {
        this.classId = 0;
        this.content = list;
        this.state = community;
        this.modifier = callback;
        this.action = clock;
    }

    public ContentLambda2(String str, f8.a_2 clock, f8.c_2 callback, f8.e_2 biFunction, int changed) {
        this.classId = 1;
        this.content = str;
        this.action = clock;
        this.modifier = callback;
        this.state = biFunction;
    }

    public ContentLambda2(f8.a_2 clock, h1.p_2 modifier, z.g0_2 state, z.v_2 options, int changed) {
        this.classId = 2;
        this.action = clock;
        this.content = modifier;
        this.state = state;
        this.modifier = options;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        v0.r_2 composer2;
        v0.r_2 composer3;
        r7.y_2 unitResult = r7.y_2.a;
        switch (this.classId) {
            case 0:
                composer3 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                ScreensKt.showPersonPicker((List) this.content, (app.api.Community) this.state, (f8.c_2) this.modifier, this.action, composer3, v0.b_2.C(3073));
                return unitResult;
            case 1:
                composer2 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                ScreensKt.PersonListScreen((String) this.content, this.action, (f8.c_2) this.modifier, (f8.e_2) this.state, composer2, v0.b_2.C(1));
                return unitResult;
            default:
                composer2 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                z.y_2.a(this.action, (h1.p_2) this.content, (z.g0_2) this.state, (z.v_2) this.modifier, composer2, v0.b_2.C(1));
                return unitResult;
        }
    }
}
