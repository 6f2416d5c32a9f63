/*
 * Runs a raw Room query on an SQLite connection and turns each result row into a
 * Web3TransactionItem. Column positions are looked up by name once, before stepping, and a
 * position of -1 means the result lacks that column. Required text columns throw
 * IllegalStateException when absent, nullable ones fall back to null, and block_number and level
 * fall back to 0. The senders, receivers and approvals text is decoded through the DAO's
 * converters. The prepared statement lives only inside load and is closed on every exit path.
 */
package unnamed

import one.mixin.android.db.web3.vo.AssetChange
import one.mixin.android.db.web3.vo.Web3TransactionItem
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

/**
 * Keeps the query, which supplies both the SQL text and its binding function, and the DAO, whose
 * converters decode the asset-change list columns.
 */
class TransactionRowLoader(
    private val query: RoomRawQuery,
    private val dao: Web3TransactionDao_Impl
) {
    /**
     * Rows are appended in the order the statement yields them, and no rows give an empty list.
     * The connection comes from the caller and is not closed here.
     */
    fun load(database: SQLiteConnection): List<Web3TransactionItem> {
        val stmt = database.prepare(query.sql)
        try {
            // Arguments are bound before the first step so the placeholders in query.sql carry the
            // query's values when it executes.
            query.getBindingFunction()(stmt)
            // Every index is resolved once per statement, so the per-row work is plain reads; each
            // -1 result is handled per field below, either by throwing or by a default.
            val hashTransactionHashColumnIndex = getColumnIndex(stmt, "transaction_hash")
            val typeTransactionTypeColumnIndex = getColumnIndex(stmt, "transaction_type")
            val statusColumnIndex = getColumnIndex(stmt, "status")
            val blockNumberColumnIndex = getColumnIndex(stmt, "block_number")
            val chainIdColumnIndex = getColumnIndex(stmt, "chain_id")
            val addressColumnIndex = getColumnIndex(stmt, "address")
            val feeColumnIndex = getColumnIndex(stmt, "fee")
            val tokenSponsorFeeAssetId = getColumnIndex(stmt, "sponsor_fee_asset_id")
            val tokenSponsorFeeAmount = getColumnIndex(stmt, "sponsor_fee_amount")
            val sendersColumnIndex = getColumnIndex(stmt, "senders")
            val receiversColumnIndex = getColumnIndex(stmt, "receivers")
            val approvalsColumnIndex = getColumnIndex(stmt, "approvals")
            val sendAssetIdColumnIndex = getColumnIndex(stmt, "send_asset_id")
            val receiveAssetIdColumnIndex = getColumnIndex(stmt, "receive_asset_id")
            val transactionAtColumnIndex = getColumnIndex(stmt, "transaction_at")
            // These columns are also found by name only, so their position in the select list of
            // query.sql does not matter.
            val tokenUpdatedAt = getColumnIndex(stmt, "updated_at")
            val tokenChainSymbol = getColumnIndex(stmt, "chain_symbol")
            val tokenChainIconUrl = getColumnIndex(stmt, "chain_icon_url")
            val tokenSendAssetIconUrl = getColumnIndex(stmt, "send_asset_icon_url")
            val tokenSendAssetSymbol = getColumnIndex(stmt, "send_asset_symbol")
            val tokenReceiveAssetIconUrl = getColumnIndex(stmt, "receive_asset_icon_url")
            val tokenReceiveAssetSymbol = getColumnIndex(stmt, "receive_asset_symbol")
            val tokenSponsorFeeAssetSymbol =
                getColumnIndex(stmt, "sponsor_fee_asset_symbol")
            val levelColumnIndex = getColumnIndex(stmt, "level")
            // Built as an ArrayList but returned through the List type, so callers see it
            // read-only through the declared type.
            val tokenList = ArrayList<Web3TransactionItem>()
            // Each successful step exposes one row; the loop ends when step returns false.
            while (stmt.step()) {
                // Each value is held in a local, and the item is built only after every field of
                // the row has been read.
                val tmpHash: String
                // Missing required columns are only caught inside the loop, so a query that
                // returns no rows yields an empty list even when such a column is absent.
                if (hashTransactionHashColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'transaction_hash' for a NON-NULL value, column not found in result.")
                } else {
                    tmpHash = stmt.getText(hashTransactionHashColumnIndex)
                }
                val tmpType: String
                if (typeTransactionTypeColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'transaction_type' for a NON-NULL value, column not found in result.")
                } else {
                    tmpType = stmt.getText(typeTransactionTypeColumnIndex)
                }
                val tmpStatus: String
                if (statusColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'status' for a NON-NULL value, column not found in result.")
                } else {
                    tmpStatus = stmt.getText(statusColumnIndex)
                }
                val tmpBlockNumber: Long
                // block_number is not required: a result without the column gives 0 instead of
                // throwing.
                if (blockNumberColumnIndex == -1) {
                    tmpBlockNumber = 0
                } else {
                    tmpBlockNumber = stmt.getLong(blockNumberColumnIndex)
                }
                val tmpChainId: String
                if (chainIdColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'chain_id' for a NON-NULL value, column not found in result.")
                } else {
                    tmpChainId = stmt.getText(chainIdColumnIndex)
                }
                val tmpAddress: String
                if (addressColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'address' for a NON-NULL value, column not found in result.")
                } else {
                    tmpAddress = stmt.getText(addressColumnIndex)
                }
                // fee is required and kept as text, so any numeric handling happens outside this
                // loader.
                val tmpFee: String
                if (feeColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'fee' for a NON-NULL value, column not found in result.")
                } else {
                    tmpFee = stmt.getText(feeColumnIndex)
                }
                // Nullable text columns follow a two-level rule: a missing column and a SQL NULL
                // value both give null, so the two cases cannot be told apart afterwards.
                val tmpSponsorFeeAssetId: String?
                if (tokenSponsorFeeAssetId == -1) {
                    tmpSponsorFeeAssetId = null
                } else {
                    if (stmt.isNull(tokenSponsorFeeAssetId)) {
                        tmpSponsorFeeAssetId = null
                    } else {
                        tmpSponsorFeeAssetId = stmt.getText(tokenSponsorFeeAssetId)
                    }
                }
                // The amount is read independently of the fee asset id, so a row may carry one
                // without the other.
                val tmpSponsorFeeAmount: String?
                if (tokenSponsorFeeAmount == -1) {
                    tmpSponsorFeeAmount = null
                } else {
                    if (stmt.isNull(tokenSponsorFeeAmount)) {
                        tmpSponsorFeeAmount = null
                    } else {
                        tmpSponsorFeeAmount = stmt.getText(tokenSponsorFeeAmount)
                    }
                }
                // senders must exist as a column, but a SQL NULL value is let through here and
                // rejected further down.
                val tmpSenders: List<AssetChange>?
                val _tmpSenders: String?
                if (sendersColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'senders' for a NON-NULL value, column not found in result.")
                } else if (stmt.isNull(sendersColumnIndex)) {
                    _tmpSenders = null
                } else {
                    _tmpSenders = stmt.getText(sendersColumnIndex)
                }
                // The converter runs only on non-null text; NULL text leaves the list null.
                if (_tmpSenders == null) {
                    tmpSenders = null
                } else {
                    // Decoding is delegated to dao.converters; any exception it throws escapes
                    // load after the statement is closed.
                    tmpSenders = dao.converters.toAssetChangeList(_tmpSenders)
                }
                // The head of this chain checks the decoded senders, so a row whose senders is
                // NULL throws before receivers is read. NULL text gives _tmpSenders null, then
                // tmpSenders null, and the first branch throws.
                val tmpReceivers: List<AssetChange>?
                val _tmpReceivers: String?
                if (tmpSenders == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<one.mixin.android.db.web3.vo.AssetChange>', but it was NULL.")
                } else if (receiversColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'receivers' for a NON-NULL value, column not found in result.")
                } else if (stmt.isNull(receiversColumnIndex)) {
                    _tmpReceivers = null
                } else {
                    _tmpReceivers = stmt.getText(receiversColumnIndex)
                }
                if (_tmpReceivers == null) {
                    tmpReceivers = null
                } else {
                    tmpReceivers = dao.converters.toAssetChangeList(_tmpReceivers)
                }
                // receivers gets the same check after decoding, so every item built has non-null
                // senders and receivers lists.
                if (tmpReceivers == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<one.mixin.android.db.web3.vo.AssetChange>', but it was NULL.")
                }
                // approvals is fully optional: a missing column or NULL text both give null, with
                // no later check.
                val tmpApprovals: List<AssetChange>?
                if (approvalsColumnIndex == -1) {
                    tmpApprovals = null
                } else {
                    val _tmpApprovals: String?
                    if (stmt.isNull(approvalsColumnIndex)) {
                        _tmpApprovals = null
                    } else {
                        _tmpApprovals = stmt.getText(approvalsColumnIndex)
                    }
                    if (_tmpApprovals == null) {
                        tmpApprovals = null
                    } else {
                        tmpApprovals = dao.converters.toAssetChangeList(_tmpApprovals)
                    }
                }
                // The send and receive asset ids are independent nullable fields under the
                // two-level rule.
                val tmpSendAssetId: String?
                if (sendAssetIdColumnIndex == -1) {
                    tmpSendAssetId = null
                } else {
                    if (stmt.isNull(sendAssetIdColumnIndex)) {
                        tmpSendAssetId = null
                    } else {
                        tmpSendAssetId = stmt.getText(sendAssetIdColumnIndex)
                    }
                }
                val tmpReceiveAssetId: String?
                if (receiveAssetIdColumnIndex == -1) {
                    tmpReceiveAssetId = null
                } else {
                    if (stmt.isNull(receiveAssetIdColumnIndex)) {
                        tmpReceiveAssetId = null
                    } else {
                        tmpReceiveAssetId = stmt.getText(receiveAssetIdColumnIndex)
                    }
                }
                // Both timestamps are required and kept as the raw stored text; nothing here
                // parses them.
                val tmpTransactionAt: String
                if (transactionAtColumnIndex == -1) {
                    throw IllegalStateException("Missing column 'transaction_at' for a NON-NULL value, column not found in result.")
                } else {
                    tmpTransactionAt = stmt.getText(transactionAtColumnIndex)
                }
                val tmpUpdatedAt: String
                if (tokenUpdatedAt == -1) {
                    throw IllegalStateException("Missing column 'updated_at' for a NON-NULL value, column not found in result.")
                } else {
                    tmpUpdatedAt = stmt.getText(tokenUpdatedAt)
                }
                // The chain and asset display fields from here through the sponsor fee symbol all
                // use the nullable two-level rule.
                val tmpChainSymbol: String?
                if (tokenChainSymbol == -1) {
                    tmpChainSymbol = null
                } else {
                    if (stmt.isNull(tokenChainSymbol)) {
                        tmpChainSymbol = null
                    } else {
                        tmpChainSymbol = stmt.getText(tokenChainSymbol)
                    }
                }
                val tmpChainIconUrl: String?
                if (tokenChainIconUrl == -1) {
                    tmpChainIconUrl = null
                } else {
                    if (stmt.isNull(tokenChainIconUrl)) {
                        tmpChainIconUrl = null
                    } else {
                        tmpChainIconUrl = stmt.getText(tokenChainIconUrl)
                    }
                }
                val tmpSendAssetIconUrl: String?
                if (tokenSendAssetIconUrl == -1) {
                    tmpSendAssetIconUrl = null
                } else {
                    if (stmt.isNull(tokenSendAssetIconUrl)) {
                        tmpSendAssetIconUrl = null
                    } else {
                        tmpSendAssetIconUrl = stmt.getText(tokenSendAssetIconUrl)
                    }
                }
                val tmpSendAssetSymbol: String?
                if (tokenSendAssetSymbol == -1) {
                    tmpSendAssetSymbol = null
                } else {
                    if (stmt.isNull(tokenSendAssetSymbol)) {
                        tmpSendAssetSymbol = null
                    } else {
                        tmpSendAssetSymbol = stmt.getText(tokenSendAssetSymbol)
                    }
                }
                val tmpReceiveAssetIconUrl: String?
                if (tokenReceiveAssetIconUrl == -1) {
                    tmpReceiveAssetIconUrl = null
                } else {
                    if (stmt.isNull(tokenReceiveAssetIconUrl)) {
                        tmpReceiveAssetIconUrl = null
                    } else {
                        tmpReceiveAssetIconUrl = stmt.getText(tokenReceiveAssetIconUrl)
                    }
                }
                val tmpReceiveAssetSymbol: String?
                if (tokenReceiveAssetSymbol == -1) {
                    tmpReceiveAssetSymbol = null
                } else {
                    if (stmt.isNull(tokenReceiveAssetSymbol)) {
                        tmpReceiveAssetSymbol = null
                    } else {
                        tmpReceiveAssetSymbol = stmt.getText(tokenReceiveAssetSymbol)
                    }
                }
                val tmpSponsorFeeAssetSymbol: String?
                if (tokenSponsorFeeAssetSymbol == -1) {
                    tmpSponsorFeeAssetSymbol = null
                } else {
                    if (stmt.isNull(tokenSponsorFeeAssetSymbol)) {
                        tmpSponsorFeeAssetSymbol = null
                    } else {
                        tmpSponsorFeeAssetSymbol = stmt.getText(tokenSponsorFeeAssetSymbol)
                    }
                }
                // level is read as a 64-bit value and narrowed with toInt, which keeps only the
                // low 32 bits, so 4294967297 becomes 1; a missing column gives 0.
                val tmpLevel: Int
                if (levelColumnIndex == -1) {
                    tmpLevel = 0
                } else {
                    tmpLevel = stmt.getLong(levelColumnIndex).toInt()
                }
                // Named arguments make the order of this list independent of the constructor's
                // parameter order.
                tokenList.add(
                    Web3TransactionItem(
                        transactionHash = tmpHash,
                        transactionType = tmpType,
                        status = tmpStatus,
                        blockNumber = tmpBlockNumber,
                        chainId = tmpChainId,
                        address = tmpAddress,
                        fee = tmpFee,
                        tokenSponsorFeeAssetId = tmpSponsorFeeAssetId,
                        tokenSponsorFeeAmount = tmpSponsorFeeAmount,
                        senders = tmpSenders,
                        receivers = tmpReceivers,
                        approvals = tmpApprovals,
                        sendAssetId = tmpSendAssetId,
                        receiveAssetId = tmpReceiveAssetId,
                        transactionAt = tmpTransactionAt,
                        updatedAt = tmpUpdatedAt,
                        chainSymbol = tmpChainSymbol,
                        chainIconUrl = tmpChainIconUrl,
                        sendAssetIconUrl = tmpSendAssetIconUrl,
                        sendAssetSymbol = tmpSendAssetSymbol,
                        receiveAssetIconUrl = tmpReceiveAssetIconUrl,
                        receiveAssetSymbol = tmpReceiveAssetSymbol,
                        sponsorFeeAssetSymbol = tmpSponsorFeeAssetSymbol,
                        level = tmpLevel
                    )
                )
            }
            // Reached only after every row succeeds; a throw on any row discards the items built
            // so far.
            return tokenList
        } finally {
            // Closing in finally releases the prepared statement on the normal path and also when
            // a missing column or a converter failure throws mid-loop.
            stmt.close()
        }
    }
}
