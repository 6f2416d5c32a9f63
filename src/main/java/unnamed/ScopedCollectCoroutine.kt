/*
 * Inserts the items on this connection through the DAO's insert adapter.
 */
package unnamed

public fun SqlConnection.upsertAllItems(
    adapter: DepositEntryDaoImpl,
    items: List<DepositAddressProvider>,
) {
    val insertionAdapter = DepositEntryDaoImpl.getInsertAdapter(adapter)
    insertionAdapter.insert(this@upsertAllItems, items)
}
