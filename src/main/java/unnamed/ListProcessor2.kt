package unnamed

interface ListProcessor2 : Listener {
    suspend fun processItems(list: List<SafeSnapshot>) {
        // Deletion runs first, then the new list is inserted.
        this.deletePendingSnapshots()
        this.insertAll(list)
    }
}
