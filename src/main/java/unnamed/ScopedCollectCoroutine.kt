package unnamed

public suspend fun SqlConnection.upsertAllItems(
    adapter: DepositEntryDaoImpl,
    items: List<DepositAddressProvider>,
) {
    val insertionAdapter = adapter.getInsertAdapter()
    // The insert runs on this connection, not on one the adapter holds.
    insertionAdapter.insert(this@upsertAllItems, items)
}
