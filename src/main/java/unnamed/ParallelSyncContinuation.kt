package unnamed

// Marks the syncer as busy, then runs the request with its success and exception handlers.
suspend fun Syncer.startParallelSync(item: SyncItem) {
    // Set before the request starts; this function never resets it.
    isLoading = true
    ParallelUtils.combine(
        request = { fetch() },
        onSuccess = { response -> onFetched(item, response) },
        onException = { error -> onFetchFailed(item, error) },
    )
}
