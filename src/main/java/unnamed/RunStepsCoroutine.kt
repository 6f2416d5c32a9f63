/*
 * Inserts all the given orders through the DAO's insert adapter on this connection.
 */
package unnamed

suspend fun SqlConnection.runSteps(owner: OrderDaoImpl, steps: Array<Order>) {
    OrderDaoImpl.`getInsertAdapterOfOrder$p`(owner).insert(this, steps)
}
