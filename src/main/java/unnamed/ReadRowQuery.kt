/*
 * Reads at most one row through a SQLite connection and maps it into a TransferInfo, or returns
 * null when the statement yields no row. The table field is used as the whole SQL text, and id is
 * bound to its single parameter. Columns are read by fixed position, so the query's select list
 * must keep the order these indices assume. The JSON text in column 11 is turned into a
 * TransferInput by EntityConverters before the result is built.
 */
package unnamed

internal class ReadRowQuery(
    private val table: String,
    private val id: String,
    private val repository: Repository,
) {
    /**
     * step is called only once, so only the first matching row is mapped and any later rows are
     * ignored.
     */
    internal suspend fun run(scope: androidx.sqlite.SQLiteConnection): TransferInfo? {
        val SQL_QUERY = this.table
        val _stmt = scope.prepare(SQL_QUERY)
        try {
            // SQLite parameter indices start at 1, not 0.
            var _argIndex = 1
            _stmt.bindText(_argIndex, this.id)
            val _result = if (_stmt.step()) {
                // Each column is null-checked before it is read, so SQL NULL becomes Kotlin null
                // rather than an empty string or 0.
                val _tmpCategory: String?
                if (_stmt.isNull(0)) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _stmt.getText(0)
                }
                val _tmpTotal: Long?
                if (_stmt.isNull(1)) {
                    _tmpTotal = null
                } else {
                    // This value from column 1 ends up in the createdAt field of the result,
                    // despite the local name.
                    _tmpTotal = _stmt.getLong(1)
                }
                val _tmpRecipientId: String?
                if (_stmt.isNull(2)) {
                    _tmpRecipientId = null
                } else {
                    _tmpRecipientId = _stmt.getText(2)
                }
                val _tmpSymbol: String?
                if (_stmt.isNull(3)) {
                    _tmpSymbol = null
                } else {
                    _tmpSymbol = _stmt.getText(3)
                }
                val _tmpIcon: String?
                if (_stmt.isNull(4)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _stmt.getText(4)
                }
                val _tmpOrderId: String?
                if (_stmt.isNull(5)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _stmt.getText(5)
                }
                val _tmpLastTradeOrderId: String?
                if (_stmt.isNull(6)) {
                    _tmpLastTradeOrderId = null
                } else {
                    _tmpLastTradeOrderId = _stmt.getText(6)
                }
                val _tmpTrxId: String?
                if (_stmt.isNull(7)) {
                    _tmpTrxId = null
                } else {
                    _tmpTrxId = _stmt.getText(7)
                }
                // column 8 is read but not used
                if (!_stmt.isNull(8)) {
                    _stmt.getText(8)
                }
                val _tmpVerificationStatus: String?
                if (_stmt.isNull(9)) {
                    _tmpVerificationStatus = null
                } else {
                    _tmpVerificationStatus = _stmt.getText(9)
                }
                val _tmpSwapTxno: String?
                if (_stmt.isNull(10)) {
                    _tmpSwapTxno = null
                } else {
                    _tmpSwapTxno = _stmt.getText(10)
                }
                val _tmpInputJson: String?
                if (_stmt.isNull(11)) {
                    _tmpInputJson = null
                } else {
                    _tmpInputJson = _stmt.getText(11)
                }
                Repository.check(repository)
                // A NULL column 11 reaches deserialize as null, and whatever it returns for that
                // is passed on as input.
                val _tmpInput: TransferInput? = EntityConverters.deserialize(_tmpInputJson)
                TransferInfo(
                    category = _tmpCategory,
                    createdAt = _tmpTotal,
                    recipientId = _tmpRecipientId,
                    symbol = _tmpSymbol,
                    icon = _tmpIcon,
                    orderId = _tmpOrderId,
                    lastTradeOrderId = _tmpLastTradeOrderId,
                    trxId = _tmpTrxId,
                    verificationStatus = _tmpVerificationStatus,
                    swapTxno = _tmpSwapTxno,
                    input = _tmpInput,
                )
            } else {
                null
            }
            return _result
        } finally {
            // Closing in finally releases the statement whether mapping returns a row, returns
            // null or throws.
            _stmt.close()
        }
    }
}
