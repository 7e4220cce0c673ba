/*
 * Value object for a form action that adds a repeat instance at a form position, with a display
 * label and a count. Equality, hashing and the printed form all use the three fields, so two
 * actions with the same index, label and count are equal and hash alike.
 */
package app.form;

import org.javarosa.core.model.FormIndex;

import kotlin.jvm.internal.Intrinsics;

public final class AddRepeat implements FormAction {
    public final FormIndex index;
    public final String label;
    public final int count;

    public AddRepeat(FormIndex index, String label, int count) {
        this.index = index;
        this.label = label;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddRepeat)) {
            return false;
        }
        AddRepeat that = (AddRepeat) other;
        // Intrinsics.areEqual is a null-safe equals, so a null index or label equals only another
        // null.
        if (!Intrinsics.areEqual(this.index, that.index)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // Computes (index*31 + label)*31 + count. Index and label are dereferenced here, so both
        // must be non-null for hashing even though equals accepts null.
        return Integer.hashCode(this.count) + (this.index.hashCode() * 31 + this.label.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddRepeat(index=");
        sb.append(this.index);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(")");
        return sb.toString();
    }
}
