/*
 * A three-argument function object that builds an r7.j_2 from its first two arguments, cast to
 * List. INSTANCE is one shared object, built with the constructor name and signature of r7.j_2
 * passed to the superclass g8.a_2.
 */
package app.ui2;

import java.util.List;

public final class PairConstructorRef extends g8.a_2 implements f8.f_2 {
    public static final PairConstructorRef INSTANCE = new PairConstructorRef(3, 4, r7.j_2.class, g8.c_2.a, "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    public PairConstructorRef(int value, int c, Class cls, Object name, String value1, String value2) {
        super(value, c, cls, name, value1, value2);
    }

    @Override
    public final Object d(Object first, Object second, Object p5) {
        List activeIds = (List) first;
        List list = (List) second;
        v7.c_2 continuation = (v7.c_2) p5;

        return new r7.j_2(
            activeIds,
            list
        );
    }
}
