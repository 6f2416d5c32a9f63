package unnamed

/**
 * Inserts every item through the DAO's insert adapter on this connection.
 */
suspend fun SqlConnection.insertBatch(repository: AddressDao, items: Array<ItemModel>) {
    AddressDao.getInsertAdapter(repository).insertAll(this, items)
}
