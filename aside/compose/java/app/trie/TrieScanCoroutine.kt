package app.trie

/**
 * Recorre la lista enlazada desde la cabeza, deja el índice actual en [target]
 * y emite cada elemento; el siguiente índice se lee antes de emitir.
 */
internal suspend fun SequenceScope<Any?>.scanTrie(trie: TrieHolder, target: TrieTarget): Unit {
    val nodes = trie.data.nodes
    var node: Int = trie.data.head
    // Int.MAX_VALUE marca el final de la lista
    while (node != Int.MAX_VALUE) {
        val shift = 31
        // The next index is the 31 bits starting at bit 31 of the node's word.
        val next = ((nodes[node] shr shift) and 0x7fffffffL).toInt()
        target.index = node
        yield(trie.data.elements[node])
        node = next
    }
}
