package app.sync2;

import app.store.CaptureEntity;
import java.util.Comparator;

public final class ChainedComparator implements Comparator {

    public final int kind;
    public final Comparator delegate;

    /**
     * The one-argument form always uses kind 1.
     */
    public ChainedComparator(Comparator sortKeyComparator) {
        this.kind = 1;
        this.delegate = sortKeyComparator;
    }

    public ChainedComparator(Comparator sysComparator, int kind) {
        this.kind = kind;
        this.delegate = sysComparator;
    }

    /**
     * Every kind breaks the delegate's ties with a second key; kinds 0 and 2 cast the delegate, so
     * it must be a SortKeyComparator or ChainedComparator respectively.
     */
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                int compare = ((SortKeyComparator) this.delegate).compare(left, right);
                if (compare == 0) {
                    // Tie-break on capturedAt with right passed first.
                    return a.a_2.n(((CaptureEntity) right).capturedAt, ((CaptureEntity) left).capturedAt);
                }
                return compare;
            case 1:
                int compare2 = this.delegate.compare(left, right);
                if (compare2 == 0) {
                    g2.i0_2 firstTime = ((o2.o_2) left).c;
                    g2.i0_2 secondTime = ((o2.o_2) right).c;
                    compare2 = g2.i0_2.V.compare(firstTime, secondTime);
                }
                return compare2;
            default:
                int compare3 = ((ChainedComparator) this.delegate).compare(left, right);
                if (compare3 == 0) {
                    // Ties left by the chained delegate fall to field g.
                    return a.a_2.n(Integer.valueOf(((o2.o_2) left).g), Integer.valueOf(((o2.o_2) right).g));
                }
                return compare3;
        }
    }
}
