/*
 * Iterates the entries of a mutable hash-trie map builder and lets the caller remove the entry
 * last returned. A path holds one node iterator per trie level. next records the key it is about
 * to return. remove deletes that key through the builder, then rebuilds the path from the new root
 * by hashing down to the entry that was next, so iteration resumes there. A saved modification
 * count makes next throw after changes made outside this iterator.
 */
package unnamed

internal open class PersistentMapIterator<K, V>(
    private val map: PersistentMapBuilder<K, V>,
    path: Array<NodeIterator<K, V>>
) : MapBaseIterator<K, V, MutableMap.MutableEntry<K, V>>(map.root, path) {

    private var lastIteratorKey: K? = null
    private var canRemove: Boolean = false
    private var expectedModCount = map.modCount

    /**
     * Rebuilds the path from node at level shift down to key, filling path[shift] and deeper, and
     * sets pathLastIndex to the level holding the key.
     */
    fun insert(hash: Int, node: MapNode<K, V>, key: K, shift: Int) {
        val path = this.path

        // Each level uses 5 hash bits, so from shift 7 on (7 * 5 = 35 > 30) no bits remain and the
        // node is scanned linearly.
        if (shift * 5 > 30) {
            // this is the bucket, collision resolution is done here
            path[shift].reset(node.buffer, node.buffer.size, 0)
            // Keys and values share the buffer in adjacent slots, so the scan steps by 2; key must
            // be present in the bucket.
            while (path[shift].buffer[path[shift].index] != key) path[shift].index += 2
            pathLastIndex = shift
            return
        }

        val indexSegment = TrieHashing.segment(hash, shift * 5)
        val bitmap = 1 shl (indexSegment)
        if (node.containsEntry(bitmap)) {
            // the key is stored directly in this node
            val indexOfKey = node.keyIndexOf(bitmap)
            // The iterator's size covers only the key/value slots, two per bit set in entryBitmap.
            path[shift].reset(node.buffer, Integer.bitCount(node.entryBitmap) * 2, indexOfKey)
            pathLastIndex = shift
            return
        }

        // the key is in a child node, so go down the path
        val indexOfCell = node.childIndexOf(bitmap)
        val child = node.childAt(indexOfCell)
        path[shift].reset(node.buffer, Integer.bitCount(node.entryBitmap) * 2, indexOfCell)
        insert(hash, child, key, shift + 1)
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        if (map.modCount != expectedModCount) {
            ModificationErrors.throwConcurrentModification()
        }

        if (!hasNext) {
            Errors2.throwNoSuchElement()
        }

        // The key is read before super.next() moves the path, so it belongs to the entry being
        // returned.
        val entry = path[pathLastIndex]
        lastIteratorKey = entry.buffer[entry.index] as K
        canRemove = true
        return super.next()
    }

    override fun remove() {
        // Each next allows at most one remove; a call before next or a second call fails.
        if (!canRemove) {
            Allocator.fail()
        }

        // When entries remain, removal can reshape the trie, so the next key is captured first and
        // the path is rebuilt from the new root.
        if (hasNext) {
            if (!hasNext) {
                Errors2.throwNoSuchElement()
            }

            val entry = path[pathLastIndex]
            val currentKey = entry.buffer[entry.index] as K
            MapBuilders.asMutableMap(map).remove(lastIteratorKey as K)
            insert(currentKey.hashCode(), map.root, currentKey, 0)
        } else {
            MapBuilders.asMutableMap(map).remove(lastIteratorKey as K)
        }

        lastIteratorKey = null
        canRemove = false
        // Resync so this iterator's own removal does not trip the check in next.
        expectedModCount = map.modCount
    }
}
