package app.ui2;

/**
 * Suspended state for ScreensKt.loadCommunityParams. value carries the result delivered when it
 * resumes.
 */
public final class StateContinuation extends x7.c_2 {
    public int resumeFlags;
    public Object value;

    public StateContinuation(v7.c_2 completion) {
        super(completion);
    }

    // Stores the result, marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object r(Object value) {
        this.value = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return ScreensKt.loadCommunityParams(null, this);
    }
}
