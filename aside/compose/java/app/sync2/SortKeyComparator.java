package app.sync2;

import app.api.Community;
import app.store.CaptureEntity;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Behaviour is chosen by kind, and each kind casts both arguments to its own type, so a mismatched
 * kind throws ClassCastException.
 */
public final class SortKeyComparator implements Comparator {

    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Order follows the ordinal of the CaptureStatus derived for each capture, so
                // reordering those constants changes this order.
                return a.a_2.n(y1.c_2.C((CaptureEntity) left).ordinal(), y1.c_2.C((CaptureEntity) right).ordinal());
            case 1:
                // Latest capture time of each group, the right group's first.
                Iterator secondIterator = ((Group) right).captures.iterator();
                Comparable secondMax;
                if (!secondIterator.hasNext()) {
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
                // right's maximum is passed first, the reverse of the other kinds; an empty
                // captures list in either group throws NoSuchElementException.
                return a.a_2.n(secondMax, firstMax);
            case 2:
                return a.a_2.n(((CaptureEntity) left).createdAt, ((CaptureEntity) right).createdAt);
            case 3:
                return a.a_2.n(((Community) left).name, ((Community) right).name);
            case 4:
                return a.a_2.n((String) ((r7.j_2) left).b, (String) ((r7.j_2) right).b);
            case 5:
                // Kinds 5 and 6 compare identically, by Integer map-entry key.
                return a.a_2.n((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 6:
                return a.a_2.n((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 7:
                return a.a_2.n(((p4.h_2) left).a, ((p4.h_2) right).a);
            case 8:
                return a.a_2.n(((p4.j_2) left).a, ((p4.j_2) right).a);
            // Any other kind, negative included, orders by the length of b, longest first: lengths
            // 5 and 3 give -1, equal lengths 0.
            default:
                x9.a_2 first = (x9.a_2) left;
                x9.a_2 second = (x9.a_2) right;
                int s1 = first.b.length;
                int s2 = second.b.length;
                if (s1 > s2) {
                    return -1;
                }
                return s2 > s1 ? 1 : 0;
        }
    }
}
