/*
 * Map entry with a fixed key and value plus links to its neighbours in the chain. Equality and
 * hash use both key and value, so two separate nodes with equal contents compare equal.
 */
package app.collections;

import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import java.util.Map;

/**
 * Map entry linked to its neighbours ([prev]/[next]) in an [IterableMap].
 * Entries cannot be modified; equality compares key and value.
 */
public final class Node implements Map.Entry {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Node) {
            Node other = (Node) obj;
            // Only another Node can match; a different Map.Entry with the same key and value does
            // not.
            if (key.equals(other.key) && value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the same formula as the Map.Entry contract.
        return key.hashCode() ^ value.hashCode();
    }

    public final Object key;
    public Node prev;
    public Node next;

    public Node(t_2 key, v_2 value) {
        this.key = key; this.value = value;
    }

    @Override
    public final Object setValue(Object obj) {
        // Every call throws, so a node's value never changes.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

    public final v_2 value;
}
