/*
 * Forwards the held text, action and callback to SubmissionScreensKt.showCaptureDetail with
 * v0.b_2.C(1); both selector values run the same call.
 */
package app.ui2;

public final class FormContentLambda implements f8.e_2 {
    public final f8.a_2 action;
    // Picks which of the merged lambda bodies runs.
    public final int asset;
    public final f8.c_2 callback;
    public final String text;

    /**
     * The changed argument is not kept, and classId only selects between two identical branches.
     */
    public FormContentLambda(String str, f8.a_2 clock, f8.c_2 callback, int changed, int classId) {
        this.asset = classId;
        this.text = str;
        this.action = clock;
        this.callback = callback;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.asset) {
            case 0:
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                SubmissionScreensKt.showCaptureDetail(this.text, this.action, this.callback, composer, v0.b_2.C(1));
                return r7.y_2.a;
            default:
                v0.r_2 composer2 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                SubmissionScreensKt.showCaptureDetail(this.text, this.action, this.callback, composer2, v0.b_2.C(1));
                return r7.y_2.a;
        }
    }
}
