/*
 * Snapshot of one form question: its position, name, path, label and hint, kind, choices, required
 * and read-only flags, current answer, a no-data flag, context, a minimum number of selections,
 * limits and a range message. Equality and hashing cover all fifteen fields, so a snapshot taken
 * after the answer changes is not equal to the earlier one. The constructor checks only path for
 * null. equals and hashCode dereference index, name, label, kind, choices and context, so those
 * must be non-null as well.
 */
package app.form;

import java.util.ArrayList;
import java.util.List;

import org.javarosa.core.model.FormIndex;

import kotlin.jvm.internal.Intrinsics;

public final class Question {
    public final FormIndex index;
    public final String name;
    public final String path;
    public final String label;
    public final String hint;
    public final QuestionKind kind;
    /**
     * Stored as Object, although the constructor takes a List; equality and hashing use that
     * list's equals and hashCode.
     */
    public final Object choices;
    public final boolean required;
    public final boolean readOnly;
    /**
     * May be null. A null value matches only another null in equals and counts as 0 in the hash.
     */
    public final Answer value;
    public final boolean noData;

    public final ArrayList context;
    public final Integer minSelected;
    public final Limits limits;
    public final String rangeMessage;

    public Question(FormIndex index, String name, String path, String label, String hint, QuestionKind questionKind, List choices, boolean required, boolean readOnly, Answer answer, boolean noData, ArrayList context, Integer minSelected, Limits limits, String rangeMessage) {
        Intrinsics.checkNotNullParameter(path, "path");

        this.index = index;
        this.name = name;
        this.path = path;
        this.label = label;
        this.hint = hint;
        this.kind = questionKind;
        this.choices = choices;
        this.required = required;
        this.readOnly = readOnly;
        this.value = answer;
        this.noData = noData;

        this.context = context;
        this.minSelected = minSelected;
        this.limits = limits;
        this.rangeMessage = rangeMessage;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Question) {
                Question it = (Question) obj;
                // Fields are compared in declaration order and the check stops at the first
                // mismatch. Nullable fields use the null-safe areEqual, and kind is compared by
                // reference.
                if (this.index.equals(it.index) && this.name.equals(it.name) && Intrinsics.areEqual(this.path, it.path) && this.label.equals(it.label) && Intrinsics.areEqual(this.hint, it.hint) && this.kind == it.kind && this.choices.equals(it.choices) && this.required == it.required && this.readOnly == it.readOnly && Intrinsics.areEqual(this.value, it.value) && this.noData == it.noData && this.context.equals(it.context) && Intrinsics.areEqual(this.minSelected, it.minSelected) && Intrinsics.areEqual(this.limits, it.limits) && Intrinsics.areEqual(this.rangeMessage, it.rangeMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds every field in declaration order, multiplying by 31 between steps. Booleans use
        // Boolean.hashCode (1231 for true, 1237 for false). hint, value, minSelected, limits and
        // rangeMessage count as 0 when null.
        int hash = (this.index.hashCode() * 31 + this.name.hashCode()) * 31;
        hash = (hash + this.path.hashCode()) * 31;
        hash = (hash + this.label.hashCode()) * 31;
        hash = (hash + (this.hint == null ? 0 : this.hint.hashCode())) * 31;
        hash = (this.kind.hashCode() + hash) * 31;
        hash = ((((this.choices.hashCode() + hash) * 31 + Boolean.hashCode(this.required)) * 31) + Boolean.hashCode(this.readOnly)) * 31;
        hash = ((hash + (this.value == null ? 0 : this.value.hashCode())) * 31 + Boolean.hashCode(this.noData)) * 31;
        hash = (this.context.hashCode() + hash) * 31;
        hash = (hash + (this.minSelected == null ? 0 : this.minSelected.hashCode())) * 31;
        hash = (hash + (this.limits == null ? 0 : this.limits.hashCode())) * 31;
        return hash + (this.rangeMessage == null ? 0 : this.rangeMessage.hashCode());
    }

    public final String toString() {
        return "Question(index=" + this.index + ", name=" + this.name + ", path=" + this.path + ", label=" + this.label + ", hint=" + this.hint + ", kind=" + this.kind + ", choices=" + this.choices + ", required=" + this.required + ", readOnly=" + this.readOnly + ", value=" + this.value + ", noData=" + this.noData + ", context=" + this.context + ", minSelected=" + this.minSelected + ", limits=" + this.limits + ", rangeMessage=" + this.rangeMessage + ")";
    }
}
