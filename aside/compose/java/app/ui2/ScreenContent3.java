/*
 * Composable lambda that captures every input of a unit card and, each time the composer invokes
 * it, passes them unchanged to ScreensKt.UnitCard. It holds no logic of its own beyond choosing
 * the flags for that call.
 */
package app.ui2;

import app.store.UnitEntity;
import java.util.ArrayList;

public final class ScreenContent3 implements f8.BiFunction {
    public final UnitEntity screen;
    public final ArrayList pending;
    public final String unitName;
    public final f8.Clock onAction;
    /**
     * done is a boxed Boolean and may be null, unlike busy and blocked, which are primitives.
     */
    public final Boolean done;
    public final boolean busy;
    public final boolean blocked;
    public final f8.Clock onDismiss;
    public final f8.Callback onSubmit;

    public ScreenContent3(
            UnitEntity screen,
            ArrayList pending,
            String unitName,
            f8.Clock onAction,
            Boolean done,
            boolean busy,
            boolean blocked,
            f8.Clock onDismiss,
            f8.Callback onSubmit,
            int flags) {
        this.screen = screen;
        this.pending = pending;
        this.unitName = unitName;
        this.onAction = onAction;
        this.done = done;
        this.busy = busy;
        this.blocked = blocked;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        v0.Composer $composer = (v0.Composer) o;
        // o1 is not read; the flags handed to UnitCard always come from changedFlags(1), so every
        // invoke passes the same flags.
        int $dirty = v0.ComposerSetters.changedFlags(1);
        ScreensKt.UnitCard(
                this.screen,
                this.pending,
                this.unitName,
                this.onAction,
                this.done,
                this.busy,
                this.blocked,
                this.onDismiss,
                this.onSubmit,
                $composer,
                $dirty);
        // The unit result is returned because the BiFunction contract wants a value.
        return r7.UnitResult.instance;
    }
}
