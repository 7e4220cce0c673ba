/*
 * One comparator whose kind, set at construction, chooses what compare reads: a capture's status
 * ordinal, a Group's newest capture time, a capture's creation time, a community's name, the
 * second element of a string Pair, or an Integer map-entry key. Every branch returns
 * ComparisonsKt.compareValues, which puts a null before any non-null value.
 */
package app.sync2;

import app.api.Community;
import app.store.CaptureEntity;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {

    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Captures sort in the declaration order of the CaptureStatus that statusOf
                // derives for each one.
                return ComparisonsKt.compareValues(CaptureStatus.statusOf((CaptureEntity) left).ordinal(), CaptureStatus.statusOf((CaptureEntity) right).ordinal());
            case 1:
                // Latest capture time of each group, the right group's first.
                Iterator secondIterator = ((Group) right).captures.iterator();
                Comparable secondMax;
                if (!secondIterator.hasNext()) {
                    // A group without captures throws NoSuchElementException, so kind 1 needs
                    // every group it compares to be non-empty.
                    throw new NoSuchElementException();
                }
                secondMax = ((CaptureEntity) secondIterator.next()).capturedAt;
                while (secondIterator.hasNext()) {
                    Comparable secondNext = ((CaptureEntity) secondIterator.next()).capturedAt;
                    if (secondMax.compareTo(secondNext) < 0) {
                        secondMax = secondNext;
                    }
                }
                Iterator firstIterator = ((Group) left).captures.iterator();
                Comparable firstMax;
                if (!firstIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                firstMax = ((CaptureEntity) firstIterator.next()).capturedAt;
                while (firstIterator.hasNext()) {
                    Comparable firstNext = ((CaptureEntity) firstIterator.next()).capturedAt;
                    if (firstMax.compareTo(firstNext) < 0) {
                        firstMax = firstNext;
                    }
                }
                // The arguments are swapped so the group with the later newest capture sorts
                // first; for example, left newest 10 and right newest 20 give compareValues(20,
                // 10) > 0, which puts right first.
                return ComparisonsKt.compareValues(secondMax, firstMax);
            case 2:
                // Ascending by createdAt, so the oldest capture comes first.
                return ComparisonsKt.compareValues(((CaptureEntity) left).createdAt, ((CaptureEntity) right).createdAt);
            case 3:
                // BuildStateFunction sorts its deduplicated communities with this kind.
                return ComparisonsKt.compareValues(((Community) left).name, ((Community) right).name);
            case 4:
                return ComparisonsKt.compareValues((String) ((Pair) left).getSecond(), (String) ((Pair) right).getSecond());
            // Kinds 5 and 6 compare identically, by Integer map-entry key. Kinds 7 and 8 and the one
            // by array length were library comparators that R8 merged into this class; they are not
            // built.
            default:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
        }
    }
}
