/*
 * Pairs an album's conversation info with its list of stickers.
 */
package unnamed

data class StoreAlbum(
    val album: ConversationInfo,
    val stickers: List<Any>,
) {
    companion object {
        val DEFAULT = BindingSupplier(6)
    }
}
