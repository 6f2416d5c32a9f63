/*
 * Turns the rows of a web3 transaction query into Web3TransactionItem objects. load() prepares sql
 * on receiver and binds address and assetId into ten placeholders in a fixed order. It then reads
 * each row by column position, 0 through 23, with no name lookup. Three asset-change columns go
 * through the converter held by converters; the send and receive lists must be present, or the
 * whole load fails. The statement is closed on every path through finally.
 */
package unnamed

import one.mixin.android.db.web3.vo.AssetChange
import one.mixin.android.db.web3.vo.Web3TransactionItem

/**
 * sql must have ten placeholders that match the bind order below and must select 24 columns in the
 * order they are read.
 */
class LoadWeb3Transactions(val sql: String, val address: String, val assetId: String, val converters: BatchRepository) {
    /**
     * Must be set before load(); an unassigned lateinit property throws on first access.
     */
    lateinit var receiver: SqlConnection

    fun load(): ArrayList<Web3TransactionItem> {
        val _stmt = receiver.prepare(sql)
        val _result = arrayListOf<Web3TransactionItem>()
        try {
            // Bind sequence by position: 1-4 address, 5-6 assetId, 7-8 address, 9 assetId, 10
            // address. The SQL placeholders must expect values in exactly this order, because a
            // swap still binds but compares the wrong value.
            var _argIndex = 1
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, assetId)
            _argIndex++
            _stmt.bindText(_argIndex, assetId)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            _stmt.bindText(_argIndex, assetId)
            _argIndex++
            _stmt.bindText(_argIndex, address)
            _argIndex++
            while (_stmt.step()) {
                val _tmpHash: String
                _tmpHash = _stmt.getText(0)
                val _tmpType: String
                _tmpType = _stmt.getText(1)
                val _tmpAddress: String
                _tmpAddress = _stmt.getText(2)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(3)
                // Columns 4 and 5, and later 14 and 15, are separate sender and receiver columns
                // in the result; both pairs are read and passed to the item.
                val _tmpSender: String
                _tmpSender = _stmt.getText(4)
                val _tmpReceiver: String
                _tmpReceiver = _stmt.getText(5)
                val _tmpStatus: String
                _tmpStatus = _stmt.getText(6)
                val _tmpChainId: String?
                if (_stmt.isNull(7)) {
                    _tmpChainId = null
                } else {
                    _tmpChainId = _stmt.getText(7)
                }
                val _tmpOutputs: String?
                if (_stmt.isNull(8)) {
                    _tmpOutputs = null
                } else {
                    _tmpOutputs = _stmt.getText(8)
                }
                val _tmp: String?
                if (_stmt.isNull(9)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(9)
                }
                // A NULL column skips the converter and leaves the list null, which the check
                // below then rejects.
                val _tmpSendAssetChanges: List<AssetChange>?
                if (_tmp == null) {
                    _tmpSendAssetChanges = null
                } else {
                    _tmpSendAssetChanges = converters.assetChangeConverter.fromJson(_tmp)
                }
                // A send list that is NULL in the database, or that the converter turns into null,
                // aborts the whole load with IllegalStateException. Rows already read are dropped,
                // and finally still closes the statement.
                if (_tmpSendAssetChanges == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<one.mixin.android.db.web3.vo.AssetChange>', but it was NULL.")
                }
                val _tmp_1: String?
                if (_stmt.isNull(10)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(10)
                }
                val _tmpReceiveAssetChanges: List<AssetChange>?
                if (_tmp_1 == null) {
                    _tmpReceiveAssetChanges = null
                } else {
                    _tmpReceiveAssetChanges = converters.assetChangeConverter.fromJson(_tmp_1)
                }
                // Receive changes follow the same non-null rule as send changes.
                if (_tmpReceiveAssetChanges == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<one.mixin.android.db.web3.vo.AssetChange>', but it was NULL.")
                }
                val _tmp_2: String?
                if (_stmt.isNull(11)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(11)
                }
                // Self asset changes have no such check and may reach the item as null.
                val _tmpSelfAssetChanges: List<AssetChange>?
                if (_tmp_2 == null) {
                    _tmpSelfAssetChanges = null
                } else {
                    _tmpSelfAssetChanges = converters.assetChangeConverter.fromJson(_tmp_2)
                }
                val _tmpNonstandardTransfers: String?
                if (_stmt.isNull(12)) {
                    _tmpNonstandardTransfers = null
                } else {
                    _tmpNonstandardTransfers = _stmt.getText(12)
                }
                val _tmpApproves: String?
                if (_stmt.isNull(13)) {
                    _tmpApproves = null
                } else {
                    _tmpApproves = _stmt.getText(13)
                }
                val _tmpSender_1: String
                _tmpSender_1 = _stmt.getText(14)
                val _tmpReceiver_1: String
                _tmpReceiver_1 = _stmt.getText(15)
                val _tmpTransactionType: Int
                // Read as a Long and narrowed with toInt(), which keeps only the low 32 bits.
                _tmpTransactionType = _stmt.getLong(16).toInt()
                val _tmpExtra: String?
                if (_stmt.isNull(17)) {
                    _tmpExtra = null
                } else {
                    _tmpExtra = _stmt.getText(17)
                }
                val _tmpDepositHash: String?
                if (_stmt.isNull(18)) {
                    _tmpDepositHash = null
                } else {
                    _tmpDepositHash = _stmt.getText(18)
                }
                val _tmpDepositIndex: String?
                if (_stmt.isNull(19)) {
                    _tmpDepositIndex = null
                } else {
                    _tmpDepositIndex = _stmt.getText(19)
                }
                val _tmpWithdrawalHash: String?
                if (_stmt.isNull(20)) {
                    _tmpWithdrawalHash = null
                } else {
                    _tmpWithdrawalHash = _stmt.getText(20)
                }
                val _tmpWithdrawalIndex: String?
                if (_stmt.isNull(21)) {
                    _tmpWithdrawalIndex = null
                } else {
                    _tmpWithdrawalIndex = _stmt.getText(21)
                }
                val _tmpMinimumReceived: String?
                if (_stmt.isNull(22)) {
                    _tmpMinimumReceived = null
                } else {
                    _tmpMinimumReceived = _stmt.getText(22)
                }
                val _tmpV: String?
                if (_stmt.isNull(23)) {
                    _tmpV = null
                } else {
                    _tmpV = _stmt.getText(23)
                }
                // Positional constructor call whose order differs from the read order: extra
                // follows the second receiver, and transactionType, read at column 16, is passed
                // last.
                _result.add(Web3TransactionItem(_tmpHash,_tmpType,_tmpAddress,_tmpTimestamp,_tmpSender,_tmpReceiver,_tmpStatus,_tmpChainId,_tmpOutputs,_tmpSendAssetChanges,_tmpReceiveAssetChanges,_tmpSelfAssetChanges,_tmpNonstandardTransfers,_tmpApproves,_tmpSender_1,_tmpReceiver_1,_tmpExtra,_tmpDepositHash,_tmpDepositIndex,_tmpWithdrawalHash,_tmpWithdrawalIndex,_tmpMinimumReceived,_tmpV,_tmpTransactionType))
            }
        } finally {
            // Closes the statement whether the loop finishes or a null check throws.
            _stmt.close()
        }
        return _result
    }
}
