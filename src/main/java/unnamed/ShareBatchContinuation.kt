/*
 * Inserts the address array on this connection through the DAO's insert adapter.
 */
package unnamed

suspend fun SqlConnection.insertBatch(repository: AddressDao, items: Array<Address>) {
    AddressDao.getInsertAdapter(repository).insert(this, items)
}
