package app.trie

internal suspend fun SequenceScope<Any?>.matchTrie(kind: Int, source: Any): Unit {
    when (kind) {
        // emite TrieMatch(1, clave, valor) por cada hueco ocupado
        0 -> {
            val source = source as TrieSource
            val metadata = source.data.metadata
            walkSlots(metadata) { i ->
                val data = source.data
                yield(TrieMatch(1, data.keys[i], data.values[i]))
            }
        }
        // solo las claves
        1 -> {
            val source = source as TrieSource
            val data = source.data
            val entries = data.keys
            walkSlots(data.metadata) { i -> yield(entries[i]) }
        }
        // solo los valores
        2 -> {
            val source = source as TrieWrapper
            val data = source.data
            val ids = data.values
            walkSlots(data.metadata) { i -> yield(ids[i]) }
        }
        // elementos del conjunto
        else -> {
            val source = source as TrieHost
            val data = source.trie
            val ids = data.elements
            walkSlots(data.metadata) { i -> yield(ids[i]) }
        }
    }
}

/**
 * Recorre los huecos ocupados de la tabla: cada palabra de [metadata] guarda 8
 * bytes de control y un byte por debajo de 0x80 marca un hueco ocupado.
 */
private inline fun walkSlots(metadata: LongArray, action: (Int) -> Unit) {
    // The final word of metadata is never visited.
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // -9187201950435737472L == 0x8080808080808080: todos los huecos vacíos o borrados
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            // This is 8 for every word except the last one visited, where it is 7. With lastIndex
            // 3, i = 3 gives 7.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slot and 0xffL) < 128L) {
                    // Slot index is word × 8 + byte. Word 2, byte 5 gives 21.
                    action((i shl 3) + j)
                }
                slot = slot shr 8
            }
            // Only the last visited word has fewer than 8 bytes, so the walk stops after it.
            if (bitCount != 8) return
        }
    }
}
