package unnamed

/**
 * Walks the linked entries of [viewModel] from the head, marking each index on
 * [collector] and emitting its element to [generator].
 */
internal suspend fun IndexedFetchSuspend(
    viewModel: LinkedCollection, 
    collector: IterationCursor, 
    generator: YieldScope
) {
    val node = viewModel.store
    val indices = node.links
    var result = node.head
    // Int.MAX_VALUE marks the end of the chain, and an empty store's head ends the walk at once.
    while (result != Int.MAX_VALUE) {
        // The next index is bits 31–61 of the link word, read before emitting. For example, a link
        // of 5L shl 31 gives 5.
        val nextEntry = ((indices[result] shr 31) and 0x7fffffffL).toInt()
        collector.current = result
        generator.emit(viewModel.store.elements[result])
        result = nextEntry
    }
}
