package app.sync2;

import app.store.CaptureEntity;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kind 0 breaks a SortKeyComparator's ties between captures. Kinds 1 and 2 ordered Compose's own
 * layout nodes, library code that R8 merged into this class; they are not built.
 */
public final class ChainedComparator implements Comparator {

    public final int kind;
    public final Comparator delegate;

    public ChainedComparator(Comparator delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public final int compare(Object left, Object right) {
        int compare = this.delegate.compare(left, right);
        if (compare == 0) {
            // Tie-break on capturedAt with right passed first.
            return ComparisonsKt.compareValues(((CaptureEntity) right).capturedAt, ((CaptureEntity) left).capturedAt);
        }
        return compare;
    }
}
