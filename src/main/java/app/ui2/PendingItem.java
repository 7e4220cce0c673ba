/*
 * Value that ties a javarosa FormIndex to a label and a message, with equals and hashCode both
 * taken over all three fields.
 */
package app.ui2;

import java.util.Objects;

import org.javarosa.core.model.FormIndex;

/** A form screen still pending, with its label and message. */
public final class PendingItem {
    public final FormIndex index;
    public final String label;
    public final String message;

    public PendingItem(FormIndex index, String label, String message) {
        this.index = index;
        this.label = label;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Pending(index=");
        stringBuilder.append(this.index);
        stringBuilder.append(", label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined with a factor of 31. Unlike equals, which accepts nulls
        // through Objects.equals, this throws if any field is null.
        return (this.index.hashCode() * 31 + this.label.hashCode()) * 31 + this.message.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingItem)) {
            return false;
        }
        PendingItem pendingItem = (PendingItem) object;
        // Fields are compared in the order index, label, message, and the first mismatch returns
        // false.
        if (!Objects.equals(this.index, pendingItem.index)) {
            return false;
        }
        if (!Objects.equals(this.label, pendingItem.label)) {
            return false;
        }
        if (!Objects.equals(this.message, pendingItem.message)) {
            return false;
        }
        return true;
    }
}
