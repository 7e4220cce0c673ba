package app.collections;

import java.util.Iterator;

/**
 * Iterator over an [IterableMap] from head to tail that stays valid while nodes
 * are removed: a removed current node steps back to its previous node, and with
 * none left the iteration starts again from the head.
 */
public final class HeadFirstIterator extends NodeListener implements Iterator {
    public final IterableMap map;
    @Override
    public final void nodeRemoved(Node node) {
        // When the current node is removed, iteration steps back to its prev, and the next call
        // continues from prev.next. With no prev, atStart is set again and iteration restarts from
        // the head.
        Node node2 = current;
        if (node == node2) {
            node2 = node2.prev;
            current = node2;
            atStart = node2 == null;
        }
    }

    public boolean atStart = true;
    public Node current;

    public HeadFirstIterator(IterableMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // Before the first next() call, hasNext depends only on whether the map has a head.
        if (!atStart) {
            Node curr = current;
            if (curr == null || curr.next == null) {
                return false;
            }
        } else if (map.head == null) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // The first call returns the head. Later calls follow the next links.
        if (atStart) {
            atStart = false;
            current = map.head;
        } else {
            Node curr = current;
            current = curr != null ? curr.next : null;
        }
        return current;
    }
}
