/*
 * A selectable option with a code, a label and an optional category. shortLabel drops a
 * "Category:" prefix from the label when that prefix matches the category under normalize.
 * displayLabel makes the category appear once in front, adding "category: " only when shortLabel
 * found no prefix to drop.
 */
package app.form;

import java.text.Normalizer;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Choice {
    public final String code;
    public final String label;
    public final String category;

    public Choice(String code, String label, String category) {
        this.code = code;
        this.label = label;
        this.category = category;
    }

    public final String displayLabel() {
        var label = this.label;
        var category = this.category;
        // Label "Frutas: Manzana" with category "frutas" keeps its label as is, while label
        // "Manzana" with category "Frutas" becomes "Frutas: Manzana".
        return category != null && !StringsKt.isBlank(category) && shortLabel().equals(label) ? category + ": " + label : label;
    }

    public final String shortLabel() {
        var label = this.label;
        var category = this.category;
        if (category != null && !StringsKt.isBlank(category)) {
            var idx = StringsKt.indexOf(label, ':', 0, false);
            // idx > 0 leaves a label that starts with ':' untouched, since its prefix would be
            // empty.
            if (idx > 0) {
                var shortLabel = label.substring(idx + 1);
                Intrinsics.checkNotNullExpressionValue(shortLabel, "substring(...)");
                var trimmed = StringsKt.trim((CharSequence) shortLabel).toString();
                var prefix = label.substring(0, idx);
                Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                // Both sides go through normalize before comparing. An empty remainder falls
                // back to the full label.
                if (normalize(prefix).equals(normalize(category)) && trimmed.length() > 0) {
                    return trimmed;
                }
            }
        }

        return label;
    }

    // A label's prefix matches its category, and a choice a search, whatever the case, accents or
    // surrounding spaces.
    public static String normalize(String text) {
        // NFD splits accented letters into a base letter plus a combining mark, and \p{M} removes
        // the marks, so " Árbol" becomes "arbol".
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Choice)) {
            return false;
        }
        Choice choice = (Choice) other;
        if (!Intrinsics.areEqual(this.code, choice.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, choice.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, choice.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares; a null category adds 0, while code and label
        // must be non-null.
        var result = this.code.hashCode() * 31;
        result = (result + this.label.hashCode()) * 31;
        String category = this.category;
        return result + (category == null ? 0 : category.hashCode());
    }

    @Override
    public final String toString() {
        var category = this.category;
        return "Choice(code=" + code + ", label=" + label + ", category=" + category + ")";
    }
}
