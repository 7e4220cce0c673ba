/*
 * A single function object whose kind number picks one of thirty branches. Some branches set up
 * semantics on an o2.k_2 receiver. Others give navigation options on an e4.y_2 the string "home"
 * or "submissions". The rest are key selectors that take an identifier from a row object.
 * Semantics and navigation kinds return r7.y_2.a, while selector kinds return the value they
 * extract, so each caller must expect the result type of the kind it created. Several kinds share
 * a body, yet each number remains its own entry for the code that creates it.
 */
package app.ui2;

import app.data.Entry;
import app.data.Item;
import app.list.ListEntry;
import app.store.CaptureRef;
import app.store.CaptureRow;
import app.sync2.GroupRow;

public final class SemanticsAction implements f8.c_2 {
    public final int kind;

    public SemanticsAction(int i) {
        this.kind = i;
    }

    /**
     * Each branch except kind 4 casts the argument to the type its kind expects, so a wrong
     * argument throws ClassCastException. Kinds 0, 3, 15, 17, 19, 23 and 25 call o2.v_2.b; kinds
     * 1, 9, 10, 12, 14 and 27 call o2.v_2.d with 0; kind 13 calls both.
     */
    @Override
    public final Object f(Object $this$Entity) {
        switch (this.kind) {
            case 0: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            case 1: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            // Kinds 2 and 26 call o2.v_2.c, with "Vinculando" and "Sincronizando" respectively.
            case 2: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.c(receiver, "Vinculando");
                return r7.y_2.a;
            }
            case 3: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            // Kind 4 never touches its argument, so any object, null included, is accepted.
            case 4:
                return r7.y_2.a;
            // Kinds 5, 7 and 8 pass "home", and kind 6 passes "submissions", to e4.y_2.a together
            // with the options receiver.
            case 5: {
                e4.y_2 options = (e4.y_2) $this$Entity;
                g8.k_2.e(options, "$this$navigate");
                e4.y_2.a(options, "home");
                return r7.y_2.a;
            }
            case 6: {
                e4.y_2 options = (e4.y_2) $this$Entity;
                g8.k_2.e(options, "$this$navigate");
                e4.y_2.a(options, "submissions");
                return r7.y_2.a;
            }
            case 7: {
                e4.y_2 options = (e4.y_2) $this$Entity;
                g8.k_2.e(options, "$this$navigate");
                e4.y_2.a(options, "home");
                return r7.y_2.a;
            }
            case 8: {
                e4.y_2 options = (e4.y_2) $this$Entity;
                g8.k_2.e(options, "$this$navigate");
                e4.y_2.a(options, "home");
                return r7.y_2.a;
            }
            case 9: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            case 10: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            // Kind 11 returns ListEntry.key() and 16 returns UiUtils.keyFor of the string. Kind 18
            // returns Entry.id, 20 CaptureRow.key, 21 CaptureRow.id, 22 CaptureRef.id and 28
            // GroupRow.id.
            case 11: {
                ListEntry entry = (ListEntry) $this$Entity;
                g8.k_2.e(entry, "it");
                return entry.key();
            }
            case 12: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            case 13: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            case 14: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            case 15: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            case 16: {
                String text = (String) $this$Entity;
                g8.k_2.e(text, "it");
                return UiUtils.keyFor(text);
            }
            case 17: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            case 18: {
                Entry entry = (Entry) $this$Entity;
                g8.k_2.e(entry, "it");
                return entry.id;
            }
            case 19: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            case 20: {
                CaptureRow row = (CaptureRow) $this$Entity;
                g8.k_2.e(row, "it");
                return row.key;
            }
            case 21: {
                CaptureRow row = (CaptureRow) $this$Entity;
                g8.k_2.e(row, "it");
                return row.id;
            }
            case 22: {
                CaptureRef ref = (CaptureRef) $this$Entity;
                g8.k_2.e(ref, "it");
                return ref.id;
            }
            case 23: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            // Kind 24 passes the receiver only to g8.k_2.e, under the name
            // $this$clearAndSetSemantics, and calls nothing on it.
            case 24:
                g8.k_2.e((o2.k_2) $this$Entity, "$this$clearAndSetSemantics");
                return r7.y_2.a;
            case 25: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.b(receiver);
                return r7.y_2.a;
            }
            case 26: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.c(receiver, "Sincronizando");
                return r7.y_2.a;
            }
            case 27: {
                o2.k_2 receiver = (o2.k_2) $this$Entity;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.d(receiver, 0);
                return r7.y_2.a;
            }
            case 28: {
                GroupRow row = (GroupRow) $this$Entity;
                g8.k_2.e(row, "it");
                return row.id;
            }
            // Every kind not listed above, meaning 29 or higher or any negative value, lands here,
            // needs an Item argument and returns its key.
            default: {
                Item item = (Item) $this$Entity;
                g8.k_2.e(item, "it");
                return item.key;
            }
        }
    }
}
