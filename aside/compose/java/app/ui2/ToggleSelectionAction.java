/*
 * Passes the callback the result of one of two list calls on the selection, chosen by whether the
 * selection already holds the choice's code; both selector values run the same code.
 */
package app.ui2;

import java.util.List;

public final class ToggleSelectionAction implements f8.a_2 {
    public final f8.c_2 callback;
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final app.form.Choice item;
    public final List selected;

    public ToggleSelectionAction(app.form.Choice choice, f8.c_2 callback, List list, int classId) {
        this.classId = classId;
        this.item = choice;
        this.callback = callback;
        this.selected = list;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                String str = this.item.code;
                List list = this.selected;
                // When selected already holds item.code, s7.l_2.B0 gets the list and code;
                // otherwise s7.l_2.D0 does. The result goes to callback.f, and the action returns
                // the unit value.
                this.callback.f(list.contains(str) ? s7.l_2.B0(list, str) : s7.l_2.D0(list, str));
                return r7.y_2.a;
            default:
                String str2 = this.item.code;
                List list2 = this.selected;
                this.callback.f(list2.contains(str2) ? s7.l_2.B0(list2, str2) : s7.l_2.D0(list2, str2));
                return r7.y_2.a;
        }
    }
}
