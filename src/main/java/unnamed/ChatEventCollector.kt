package unnamed

class ChatEventCollector(
    private val processor: ChannelOwner2,
    private val items: List<MarketFavorite>,
) {
    /**
     * Passes the whole items list to one writeAll call on value.
     */
    suspend fun collect(value: SqlConnection) {
        val flow = processor.favoriteWriter()
        flow.writeAll(value, items)
    }
}
