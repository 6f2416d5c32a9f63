/*
 * Suspending block that runs a SQL query on the connection it is created with and maps the first
 * result row, if any, to a RawTransaction, returning null when the query yields no row. Column
 * positions are looked up by name before stepping, and the statement is closed whether or not
 * reading succeeds.
 */
package unnamed

class TransactionLoader(
    @JvmField val sql: String,
    @JvmField val dao: RawTransactionDao_Impl,
    continuation: SuspendContinuation?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var connection: Any? = null

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val loader = TransactionLoader(sql, dao, completion)
        loader.connection = value
        return loader
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as DbConnection, p2 as SuspendContinuation) as TransactionLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val dao = this.dao
        val connection = this.connection as DbConnection
        if (label == 0) {
            SharedFunctions.throwOnFailure(result)
            val _stmt = connection.prepare(sql)
            var _result: RawTransaction? = null
            try {
                // Indices are resolved by column name, so they follow whatever column order the
                // query returns.
                val _cursorIndexOfRequestId = StatementColumns.columnIndex(_stmt, "request_id")
                val _cursorIndexOfRawTransaction = StatementColumns.columnIndex(_stmt, "raw_transaction")
                val _cursorIndexOfReceiverId = StatementColumns.columnIndex(_stmt, "receiver_id")
                val _cursorIndexOfType = StatementColumns.columnIndex(_stmt, "type")
                val _cursorIndexOfState = StatementColumns.columnIndex(_stmt, "state")
                val _cursorIndexOfCreatedAt = StatementColumns.columnIndex(_stmt, "created_at")
                val _cursorIndexOfInscriptionHash = StatementColumns.columnIndex(_stmt, "inscription_hash")

                // Only one step is taken, so any rows after the first are ignored.
                if (_stmt.step()) {
                    val _tmpRequestId = _stmt.getText(_cursorIndexOfRequestId)
                    val _tmpRawTransaction = _stmt.getText(_cursorIndexOfRawTransaction)
                    val _tmpReceiverId = _stmt.getText(_cursorIndexOfReceiverId)
                    // The type column is read as a long and narrowed to Int before conversion.
                    val _tmpTypeValue = _stmt.getLong(_cursorIndexOfType).toInt()
                    // The converter accessors are only checked for non-null here; the conversions
                    // themselves go through static RawTransactionTypeConverter and
                    // OutputStateConverter calls.
                    RawTransactionDao_Impl.accessRawTransactionTypeConverter(dao)!!
                    val _tmpType = RawTransactionTypeConverter.toType(_tmpTypeValue)
                    val _tmpStateValue = _stmt.getText(_cursorIndexOfState)
                    RawTransactionDao_Impl.accessOutputStateConverter(dao)!!
                    val _tmpState = OutputStateConverter.toState(_tmpStateValue)
                    val _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
                    // Only inscription_hash is checked for SQL NULL; the other text columns are
                    // read directly.
                    val _tmpInscriptionHash = if (_stmt.isNull(_cursorIndexOfInscriptionHash)) null else _stmt.getText(_cursorIndexOfInscriptionHash)

                    _result = RawTransaction(
                        _tmpRequestId,
                        _tmpRawTransaction,
                        _tmpReceiverId,
                        _tmpType,
                        _tmpState,
                        _tmpCreatedAt,
                        _tmpInscriptionHash,
                    )
                }
            } finally {
                // Runs even when a read or conversion throws, so the statement does not stay open.
                _stmt.close()
            }
            return _result
        }
        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
