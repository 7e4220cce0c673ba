/*
 * Immutable state for a capture screen: loading and read-only flags, a title, a unit name, the
 * current FormAction, input, a message, an Implausible result, server errors, done and blocked
 * flags, and a pending list. The mask constructor builds a fresh state from defaults, and copy
 * derives one from an existing state. In both, bits in a mask say which fields keep the argument
 * and which take a default or the old value. equals and hashCode cover all twelve stored fields.
 */
package app.ui2;

import app.form.FormAction;
import app.form.Implausible;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Full state of the capture screen. problem is not a field, and toString always prints it as null.
 */
public final class PairingUiState {
    public final boolean loading;
    public final String title;
    public final String unitName;
    public final FormAction screen;
    public final PairingInput input;
    public final String message;
    public final Implausible implausible;
    public final boolean readOnly;
    public final Map serverErrors;
    public final boolean done;
    public final boolean blocked;
    public final List pending;

    /**
     * Every argument is stored as given. hashCode treats only unitName, screen, input, message and
     * implausible as nullable, so title, serverErrors and pending must be non-null.
     */
    public PairingUiState(boolean loading, String title, String unitName, FormAction screen, PairingInput input, String message, Implausible implausible, boolean readOnly, Map serverErrors, boolean done, boolean blocked, List pending) {
        this.loading = loading;
        this.title = title;
        this.unitName = unitName;
        this.screen = screen;
        this.input = input;
        this.message = message;
        this.implausible = implausible;
        this.readOnly = readOnly;
        this.serverErrors = serverErrors;
        this.done = done;
        this.blocked = blocked;
        this.pending = pending;
    }

    /**
     * Bit 1 sets loading, bit 2 empties the title, and bits 4, 8 and 0x10 null unitName, screen
     * and input. A clear 0x80 makes readOnly true, 0x100 substitutes an empty error map, and 0x800
     * clears blocked. message, implausible, done and pending are always null, null, false and
     * empty. Example: mask 0x180 with title "T" gives loading false, title "T", readOnly false and
     * no server errors.
     */
    public PairingUiState(String title, String unitName, FormAction screen, PairingInput input, Map serverErrors, boolean blocked, int mask) {
        this((mask & 1) != 0,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? null : unitName,
                (mask & 8) != 0 ? null : screen,
                (mask & 0x10) != 0 ? null : input,
                null,
                null,
                (mask & 0x80) == 0,
                (mask & 0x100) != 0 ? Collections.emptyMap() : serverErrors,
                false,
                (mask & 0x800) != 0 ? false : blocked,
                Collections.emptyList());
    }

    /**
     * loading, title, unitName, readOnly and serverErrors always come from the source. For screen,
     * input, message, implausible and pending, a set bit keeps the source value and a clear bit
     * takes the argument, the opposite of the mask constructor.
     */
    public static PairingUiState copy(PairingUiState pairingUiState, FormAction screen, PairingInput input, String message, Implausible implausible, List pending, int mask) {
        boolean loading2 = pairingUiState.loading;
        String title2 = pairingUiState.title;
        String unitName2 = pairingUiState.unitName;
        FormAction screen2 = (mask & 8) != 0 ? pairingUiState.screen : screen;
        PairingInput input2 = (mask & 0x10) != 0 ? pairingUiState.input : input;
        String message2 = (mask & 0x20) != 0 ? pairingUiState.message : message;
        Implausible implausible2 = (mask & 0x40) != 0 ? pairingUiState.implausible : implausible;
        boolean readOnly2 = pairingUiState.readOnly;
        Map serverErrors2 = pairingUiState.serverErrors;
        // done and blocked have no arguments. With bit 0x400 or 0x800 clear they become true, and
        // with it set they copy the source. For example, a mask of 0x400 keeps done but forces
        // blocked to true.
        boolean blocked2 = true;
        boolean done2 = (mask & 0x400) != 0 ? pairingUiState.done : true;
        if ((mask & 0x800) != 0) {
            blocked2 = pairingUiState.blocked;
        }
        List pending2;
        // With bit 0x1000 clear, the pending argument is stored as it is, including null, and
        // hashCode would then throw on it.
        if ((mask & 0x1000) != 0) {
            pending2 = pairingUiState.pending;
        } else {
            pending2 = pending;
        }
        return new PairingUiState(loading2, title2, unitName2, screen2, input2, message2, implausible2, readOnly2, serverErrors2, done2, blocked2, pending2);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("State(loading=");
        stringBuilder.append(this.loading);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", unitName=");
        stringBuilder.append(this.unitName);
        stringBuilder.append(", screen=");
        stringBuilder.append(this.screen);
        stringBuilder.append(", input=");
        stringBuilder.append(this.input);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", implausible=");
        stringBuilder.append(this.implausible);
        stringBuilder.append(", readOnly=");
        stringBuilder.append(this.readOnly);
        stringBuilder.append(", serverErrors=");
        stringBuilder.append(this.serverErrors);
        stringBuilder.append(", problem=null");
        stringBuilder.append(", done=");
        stringBuilder.append(this.done);
        stringBuilder.append(", blocked=");
        stringBuilder.append(this.blocked);
        stringBuilder.append(", pending=");
        stringBuilder.append(this.pending);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Fields are chained in declaration order with a factor of 31; title, serverErrors and
        // pending are hashed without null checks, so a null in any of them throws here.
        int i = Boolean.hashCode(this.loading) * 31;
        int i1 = (i + this.title.hashCode()) * 31;
        String unitName = this.unitName;
        int i2 = (i1 + (unitName == null ? 0 : unitName.hashCode())) * 31;
        FormAction screen = this.screen;
        int i3 = (i2 + (screen == null ? 0 : screen.hashCode())) * 31;
        PairingInput input = this.input;
        int i4 = (i3 + (input == null ? 0 : input.hashCode())) * 31;
        String message = this.message;
        int i5 = (i4 + (message == null ? 0 : message.hashCode())) * 31;
        Implausible implausible = this.implausible;
        int h = ((i5 + (implausible != null ? implausible.hashCode() : 0)) * 31 + Boolean.hashCode(this.readOnly)) * 31;
        // 961 = 31 * 31 covers the always-null problem slot.
        int h1 = (((this.serverErrors.hashCode() + h) * 961 + Boolean.hashCode(this.done)) * 31 + Boolean.hashCode(this.blocked)) * 31;
        return this.pending.hashCode() + h1;
    }

    @Override
    public final boolean equals(Object object) {
        // The same twelve fields are compared in declaration order, and the first mismatch returns
        // false. Objects.equals lets two null references count as equal.
        if (this == object) {
            return true;
        }
        if (!(object instanceof PairingUiState)) {
            return false;
        }
        PairingUiState pairingUiState = (PairingUiState) object;
        if (this.loading != pairingUiState.loading) {
            return false;
        }
        if (!Objects.equals(this.title, pairingUiState.title)) {
            return false;
        }
        if (!Objects.equals(this.unitName, pairingUiState.unitName)) {
            return false;
        }
        if (!Objects.equals(this.screen, pairingUiState.screen)) {
            return false;
        }
        if (!Objects.equals(this.input, pairingUiState.input)) {
            return false;
        }
        if (!Objects.equals(this.message, pairingUiState.message)) {
            return false;
        }
        if (!Objects.equals(this.implausible, pairingUiState.implausible)) {
            return false;
        }
        if (this.readOnly != pairingUiState.readOnly) {
            return false;
        }
        if (!Objects.equals(this.serverErrors, pairingUiState.serverErrors)) {
            return false;
        }
        if (this.done != pairingUiState.done) {
            return false;
        }
        if (this.blocked != pairingUiState.blocked) {
            return false;
        }
        if (!Objects.equals(this.pending, pairingUiState.pending)) {
            return false;
        }
        return true;
    }
}
