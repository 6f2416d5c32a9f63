package unnamed

/** A list owner that ListLoadCoroutine fills: it loads the items, stores them, then reports. */
interface ListLoader {
    var items: Any?

    suspend fun loadItems(): Any?

    fun onItemsLoaded()
}
