/*
 * Delegates collecting the given items over the connection to the holder's collector.
 */
package unnamed

public suspend fun SuspendCollect(input: RoomConnection, holder: CollectorHost, args: Array<CollectItem>) {
    CollectorHost.collectorOf(holder).collect(input, args)
}
