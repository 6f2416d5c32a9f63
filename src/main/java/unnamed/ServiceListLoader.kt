/*
 * Passes the ids to the client's service loadList and returns its result untyped, as Any?.
 */
package unnamed

public suspend fun loadServiceList(client: Client, ids: List<String>): Any? {
    return client.service.loadList(ids)
}
