package unnamed

suspend fun sendItems(scope: SqlConnection, owner: OrderDaoImpl, items: List<Order>) {
    // All items are inserted through one adapter call on the given connection.
    OrderDaoImpl.`getInsertAdapterOfOrder$p`(owner).insert(scope, items)
}
