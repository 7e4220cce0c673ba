/*
 * Replays ScreensKt.RecordDetail with the stored container and tag, the v0.r_2 first argument and
 * flags from v0.b_2.C(1). The Integer argument is only cast and dereferenced, and both variants do
 * the same.
 */
package app.ui2;

public final class HeaderLambda implements f8.e_2 {
    public final app.container.AppContainer viewModel;
    public final int variant;
    public final String tag;

    /**
     * The third argument is discarded.
     */
    public HeaderLambda(app.container.AppContainer viewModel, String tag, int unused, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Object e(Object first, Object second) {
        int i = variant;
        v0.r_2 composer = (v0.r_2) first;
        ((Integer) second).getClass();
        switch (i) {
            case 0:
                {
                    int flags = v0.b_2.C(1);
                    ScreensKt.RecordDetail(viewModel, tag, composer, flags);
                    break;
                }
            default:
                {
                    int flags = v0.b_2.C(1);
                    ScreensKt.RecordDetail(viewModel, tag, composer, flags);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
