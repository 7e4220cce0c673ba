/*
 * Walks a doubly linked node chain from a start node to an inclusive end node along one link
 * direction. next() hands out the cursor and advances it, stopping after the end is returned;
 * nodeRemoved shifts end and next off a removed node so iteration carries on over the nodes left.
 */
package app.collections;

import java.util.Iterator;

/**
 * Iterator over a chain of [Node]s in one [direction] (0 follows [Node.next],
 * any other value [Node.prev]). When the end or next node is removed
 * mid-iteration ([nodeRemoved]) the endpoints are moved or cleared.
 */
public final class DirectionalIterator extends NodeListener implements Iterator {
    public final int direction;
    @Override
    public final void nodeRemoved(Node node) {
        // When the one node still to be visited is removed, iteration ends at once, and with both
        // fields null the later checks cannot match.
        if (end == node && node == next) {
            next = null;
            end = null;
        }
        // The end steps back toward the start, so in chain A-B-C, removing end C makes B the end.
        if (end == node) {
            Node moved;
            switch (direction) {
                case 0:
                    moved = end.prev;
                    break;
                default:
                    moved = end.next;
                    break;
            }
            end = moved;
        }
        if (next == node) {
            Node ln = this.next;
            Node end = this.end;
            // The end was already moved above, so this comparison sees the updated end.
            Node next = (ln == end || end == null) ? null : nextNode(ln);
            this.next = next;
        }
    }

    public Node end;
    public Node next;

    public DirectionalIterator(Node start, Node endInclusive, int direction) {
        super();
        this.direction = direction;
        this.end = endInclusive;
        this.next = start;
    }

    public final Node nextNode(Node node) {
        switch (direction) {
            case 0:
                return node.next;
            default:
                return node.prev;
        }
    }

    @Override
    public final boolean hasNext() {
        Node node = next;
        return node != null;
    }

    @Override
    public final Object next() {
        Node node = next;
        // Once the end node is handed out, the cursor becomes null and hasNext turns false.
        Node node2 = node != end && end != null ? nextNode(node) : null;
        this.next = node2;
        return node;
    }
}
