package unnamed

class ChatEventCollector(
    private val processor: MarketFavoredDaoImpl,
    private val items: List<MarketFavorite>,
) {
    /**
     * Passes the whole items list to one insert call on value.
     */
    suspend fun collect(value: SqlConnection) {
        val flow = processor.adapterOf()
        flow.insert(value, items)
    }
}
