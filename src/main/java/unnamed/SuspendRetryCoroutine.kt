/*
 * Reads store state in two ways. Each re-reads the coordinator's version only when the interceptor
 * flag is set, and otherwise keeps the cached version.
 */
package unnamed

private suspend fun StoreCore.readStateOrFailure(corInterceptor: Boolean, cachedVersion: Int): Pair<ValueHolder4, Boolean> {
    var version = cachedVersion
    val latestTry = try {
        readState(corInterceptor)
    } catch (t: Throwable) {
        // the version is only read again while the lock is held
        if (corInterceptor) version = coordinator().currentVersion()
        // A throw from readState is returned as a ReadFailure rather than propagated.
        ReadFailure(version, t)
    }

    return Pair(latestTry, corInterceptor)
}

private suspend fun StoreCore.readDataWithVersion(corInterceptor: Boolean, cachedVersion: Int): SyncResult {
    var version = cachedVersion
    val data =
        connection.value
            .read(ReadBlock(3, null))
    if (corInterceptor) version = coordinator().currentVersion()
    // A null read gives hash 0.
    val h: Int = data?.hashCode() ?: 0
    return SyncResult(h, version, data)
}
