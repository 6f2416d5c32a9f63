/*
 * Inserts the ItemEntry array through the repository's insert adapter, then returns Unit.
 */
package unnamed

public suspend fun TaskRunLambda(connection: Any?, repository: Any?, entries: Any?): Any? {
    ItemRepository2.insertAdapterOf(repository as ItemRepository2).insert(
        connection as Database,
        entries as Array<ItemEntry>
    )
    return Unit
}
