/*
 * Holds a chain of entries between head and tail, and builds equality, hash and text from a
 * head-to-tail walk. Each walk uses an iterator from iterator(), which is also recorded in a weak
 * map.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked [Node] entries from [head] to [tail]; the iterators handed out are
 * tracked weakly in [iterators].
 */
public class IterableMap implements Iterable {
    /**
     * Two maps are equal when their sizes match and their entries, walked in order, are pairwise
     * equal, so the same entries in a different order are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap other = (IterableMap) obj;
        if (size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (((DirectionalIterator) it).hasNext() && ((DirectionalIterator) it2).hasNext()) {
            Map.Entry node = (Map.Entry) ((DirectionalIterator) it).next();
            Object next = ((DirectionalIterator) it2).next();
            if (node == null && next != null) {
                return false;
            }
            if (node != null && !node.equals(next)) {
                return false;
            }
        }
        // Any entries left on either side after the loop make the maps unequal.
        return (((DirectionalIterator) it).hasNext() || ((DirectionalIterator) it2).hasNext()) ? false : true;
    }

    /**
     * The iterators are weak keys, so an iterator the caller drops can still be garbage collected.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public Node head;
    public int size = 0;
    public Node tail;

    public IterableMap() {
    }

    @Override
    public final int hashCode() {
        // The entry hashes are summed, so the result ignores order and int overflow simply wraps.
        int i = 0;
        Iterator it = iterator();
        while (((DirectionalIterator) it).hasNext()) {
            i += ((Map.Entry) ((DirectionalIterator) it).next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        Node head = this.head;
        // Direction 0 walks forward from head to tail inclusive; with an empty map the head is
        // null and hasNext is false at once.
        DirectionalIterator it = new DirectionalIterator(head, this.tail, 0);
        iterators.put(it, Boolean.FALSE);
        return it;
    }

    @Override
    public final String toString() {
        // Gives text such as "[a=1, b=2]", with a separator only between entries.
        StringBuilder append = new StringBuilder().append("[");
        Iterator it = iterator();
        while (((DirectionalIterator) it).hasNext()) {
            append.append(((Map.Entry) ((DirectionalIterator) it).next()).toString());
            if (((DirectionalIterator) it).hasNext()) {
                append.append(", ");
            }
        }
        return append.append("]").toString();
    }
}
