package d0;

/** Supplies a fixed packed value. */
public final class u0_2 implements o0.m_2 {
    public final long a;

    public u0_2(long value) {
        // Stored once and never changed.
        this.a = value;
    }

    @Override
    public final long a() {
        // Returns the same value on every call.
        return a;
    }
}
