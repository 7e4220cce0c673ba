package app.form;

/**
 * The result of checking an answer that was accepted; Invalid carries the refusal.
 */
public final class Valid {
    public static final Valid INSTANCE = new Valid();

    private Valid() {
    }
}
