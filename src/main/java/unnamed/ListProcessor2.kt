package unnamed

interface ListProcessor2 : Listener {
    /** Deletes the snapshots still pending. */
    suspend fun deletePendingSnapshots()

    /** Stores the snapshots, replacing stored ones of the same id. */
    suspend fun insertList(snapshots: List<SafeSnapshot>)

    suspend fun processItems(list: List<SafeSnapshot>) {
        // Deletion runs first, then the new list is inserted.
        this.deletePendingSnapshots()
        this.insertList(list)
    }
}
