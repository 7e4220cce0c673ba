/*
 * Renders one of two composables picked by kind: kind 0 calls PairingScreensKt.EnvironmentPicker
 * for an Environment owner, and any other kind calls SubmissionScreensKt.showGroupCard for a Group
 * owner.
 */
package app.ui2;

import app.sync2.Group;
import app.text.Environment;

public final class ContentWrapper implements f8.e_2 {
    public final Object owner;
    public final boolean modifier;
    public final r7.e_2 content;
    public final int kind;

    public ContentWrapper(Object owner, boolean modifier, r7.e_2 content, int peeksBeforeNotify, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                PairingScreensKt.EnvironmentPicker((Environment) this.owner, this.modifier, (f8.c_2) this.content, (v0.r_2) composer, v0.b_2.C(1));
                return r7.y_2.a;
            default:
                SubmissionScreensKt.showGroupCard((Group) this.owner, this.modifier, (f8.a_2) this.content, (v0.r_2) composer, v0.b_2.C(1));
                return r7.y_2.a;
        }
    }
}
