/*
 * Holds twenty-six static long constants, each computed once when the class initializes by passing
 * one raw int code to a5.h0_2.a.
 */
package d0;

/** Key values built from raw platform key codes. */
public abstract class u1_2 {
    /**
     * Field letters follow declaration order, not code order: i, j, k and l take 21, 22, 19 and
     * 20, so find a field by its code rather than by its letter.
     */
    public static final long a = a5.h0_2.a(29);
    public static final long b = a5.h0_2.a(31);
    public static final long c = a5.h0_2.a(36);
    public static final long d = a5.h0_2.a(50);
    public static final long e = a5.h0_2.a(53);
    public static final long f = a5.h0_2.a(52);
    public static final long g = a5.h0_2.a(54);
    public static final long h = a5.h0_2.a(73);
    public static final long i = a5.h0_2.a(21);
    public static final long j = a5.h0_2.a(22);
    public static final long k = a5.h0_2.a(19);
    public static final long l = a5.h0_2.a(20);
    public static final long m = a5.h0_2.a(23);
    public static final long n = a5.h0_2.a(92);
    public static final long o = a5.h0_2.a(93);
    public static final long p = a5.h0_2.a(122);
    public static final long q = a5.h0_2.a(123);
    public static final long r = a5.h0_2.a(124);
    public static final long s = a5.h0_2.a(66);
    public static final long t = a5.h0_2.a(160);
    public static final long u = a5.h0_2.a(67);
    public static final long v = a5.h0_2.a(112);
    public static final long w = a5.h0_2.a(279);
    public static final long x = a5.h0_2.a(277);
    public static final long y = a5.h0_2.a(278);
    public static final long z = a5.h0_2.a(61);
}
