/*
 * Holds the list of codes chosen for pairing, as a PairingInput value. Equality, hash and text
 * form depend on that list alone.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Chosen implements PairingInput {
    public final List<String> codes;

    public Chosen(List<String> codes) {
        this.codes = codes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chosen)) {
            return false;
        }
        Chosen other = (Chosen) obj;
        // Intrinsics.areEqual compares with null checks, so two instances are equal when their
        // lists are equal under List.equals.
        return Intrinsics.areEqual(codes, other.codes);
    }

    @Override
    public final int hashCode() {
        return codes.hashCode();
    }

    @Override
    public final String toString() {
        return "Chosen(codes=" + codes + ")";
    }
}
