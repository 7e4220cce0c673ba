package app.form;

import a5.ComposeRuntime;
import g.CursorUtils;
import g8.k_2;
import o8.n_2;

public final class Choice {
    public final String code;
    public final String label;
    public final String category;

    public Choice(String code, String label, String category) {
        this.code = code;
        this.label = label;
        this.category = category;
    }

    /**
     * Adds the "category: " prefix only when shortLabel() left label unchanged. A label that
     * shortLabel already splits is shown whole, so the category never appears twice.
     */
    public final String displayLabel() {
        var label = this.label;
        var category = this.category;
        return category != null && !n_2.h0(category) && shortLabel().equals(label) ? category + ": " + label : label;
    }

    public final String shortLabel() {
        var label = this.label;
        var category = this.category;
        if (category != null && !n_2.h0(category)) {
            // idx must be above 0, so a label starting with the separator is kept whole.
            var idx = n_2.e0(label, ':', 0, 6);
            if (idx > 0) {
                var shortLabel = label.substring(idx + 1);
                k_2.d(shortLabel, "substring(...)");
                var trimmed = n_2.t0(shortLabel).toString();
                var prefix = label.substring(0, idx);
                k_2.d(prefix, "substring(...)");
                // Both sides go through CursorUtils.s before comparing. An empty remainder falls
                // back to the full label.
                if (CursorUtils.s(prefix).equals(CursorUtils.s(category)) && trimmed.length() > 0) {
                    return trimmed;
                }
            }
        }

        return label;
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
        if (!k_2.a(this.code, choice.code)) {
            return false;
        }
        if (!k_2.a(this.label, choice.label)) {
            return false;
        }
        if (!k_2.a(this.category, choice.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code is not null-checked here, so a null code makes hashCode throw; category alone is
        // allowed to be null.
        var result = this.code.hashCode() * 31;
        result = ComposeRuntime.i(this.label, result, 31);
        String category = this.category;
        return result + (category == null ? 0 : category.hashCode());
    }

    @Override
    public final String toString() {
        var category = this.category;
        return ComposeRuntime.o(ComposeRuntime.r("Choice(code=", code, ", label=", label, ", category="), category, ")");
    }
}
