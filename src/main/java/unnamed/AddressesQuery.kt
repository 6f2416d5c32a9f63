package unnamed

/**
 * Runs source with no bound parameters and maps each row to an Address. An empty result gives an
 * empty list.
 */
class AddressesQuery(val source: String) : suspend (Database) -> List<Address> {
    override suspend fun invoke(db: Database): List<Address> {
        val stmt = db.prepare(source)
        try {
            // Every column is looked up by name once, before stepping. A missing column throws
            // before any row is mapped.
            val _cursorIndexOfAddressId = StatementColumns.indexOrThrow(stmt, "address_id")
            val _cursorIndexOfType = StatementColumns.indexOrThrow(stmt, "type")
            val _cursorIndexOfAssetId = StatementColumns.indexOrThrow(stmt, "asset_id")
            val _cursorIndexOfChainId = StatementColumns.indexOrThrow(stmt, "chain_id")
            val _cursorIndexOfDestination = StatementColumns.indexOrThrow(stmt, "destination")
            val _cursorIndexOfLabel = StatementColumns.indexOrThrow(stmt, "label")
            val _cursorIndexOfUpdatedAt = StatementColumns.indexOrThrow(stmt, "updated_at")
            val _cursorIndexOfTag = StatementColumns.indexOrThrow(stmt, "tag")
            val _cursorIndexOfDust = StatementColumns.indexOrThrow(stmt, "dust")
            val _result = mutableListOf<Address>()
            while (stmt.step()) {
                val _item: Address
                // Arguments are positional, in Address's constructor order. The first seven
                // columns are read without a null check. Only tag and dust map SQL NULL to null.
                _item = Address(
                    stmt.getText(_cursorIndexOfAddressId),
                    stmt.getText(_cursorIndexOfType),
                    stmt.getText(_cursorIndexOfAssetId),
                    stmt.getText(_cursorIndexOfChainId),
                    stmt.getText(_cursorIndexOfDestination),
                    stmt.getText(_cursorIndexOfLabel),
                    stmt.getText(_cursorIndexOfUpdatedAt),
                    if (stmt.isNull(_cursorIndexOfTag)) null else
                        stmt.getText(_cursorIndexOfTag),
                    if (stmt.isNull(_cursorIndexOfDust)) null else
                        stmt.getText(_cursorIndexOfDust),
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a lookup or a row mapping
            // throws.
            stmt.close()
        }
    }
}
