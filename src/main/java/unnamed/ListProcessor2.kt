package unnamed

/** The safe snapshots DAO (the Mixin database's safeSnapshotDao). */
interface ListProcessor2 : Listener {
    /** Deletes the snapshots still pending. */
    suspend fun deletePendingSnapshots()

    /** Stores [list], replacing rows with the same ids. */
    suspend fun insertAll(list: List<SafeSnapshot>)

    suspend fun processItems(list: List<SafeSnapshot>) {
        // Deletion runs first, then the new list is inserted.
        this.deletePendingSnapshots()
        this.insertAll(list)
    }
}
