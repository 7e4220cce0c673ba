package app.form;

/**
 * The step after the last question.
 */
public final class Finished implements FormAction {
    public static final Finished INSTANCE = new Finished();

    private Finished() {
    }
}
