/*
 * Inserts the given address records over the supplied SQL connection, using the insert adapter
 * obtained from the repository.
 */
package unnamed

class CollectAndSubmitCoroutine(
    val repository: AddressDaoImpl,
    val items: List<AddressRecord>
) : suspend (SqlConnection) -> Unit {

    override suspend fun invoke(db: SqlConnection) {
        val adapter = AddressDaoImpl.getInsertAdapter(repository)
        adapter.insert(db, items)
    }
}
