/*
 * Writes and observes rows of the transactions table through Room's SQLite connection API.
 * insertList runs one prepared INSERT OR REPLACE per transaction inside a write transaction,
 * storing the asset change lists as JSON. observeTokenTransactions builds a raw query whose bind
 * order must match its placeholders, then wraps it in LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performBlocking
import one.mixin.android.db.web3.vo.Web3Transaction
import one.mixin.android.db.web3.vo.Web3TransactionItem

/** Room's implementation of [Web3TransactionDao] over the wallet database. */
class Web3TransactionDao_Impl(private val __db: RoomDatabase) : Web3TransactionDao {
    /** The database's type converters, which the row readers use for the JSON columns. */
    val converters = Web3Converters()

    override fun insertList(transactions: List<Web3Transaction>) {
        // Not read-only and in a transaction, so the whole batch commits together and a throwing
        // row rolls back the rows stepped before it.
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare(
                "INSERT OR REPLACE INTO `transactions` (`transaction_hash`,`chain_id`,`address`,`transaction_type`,`status`,`block_number`,`fee`,`sponsor_fee_asset_id`,`sponsor_fee_amount`,`senders`,`receivers`,`approvals`,`send_asset_id`,`receive_asset_id`,`transaction_at`,`created_at`,`updated_at`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            )
            try {
                for (t in transactions) {
                    // Holds the texts for positions 1 to 17 in column order. The null at index 5
                    // only keeps position 6 aligned. A null list field is stored as SQL NULL.
                    val texts = listOf(
                        t.transactionHash, t.chainId, t.address, t.transactionType, t.status, null, t.fee,
                        t.sponsorFeeAssetId, t.sponsorFeeAmount, converters.fromAssetChangeList(t.senders),
                        converters.fromAssetChangeList(t.receivers), converters.fromAssetChangeList(t.approvals),
                        t.sendAssetId, t.receiveAssetId, t.transactionAt, t.createdAt, t.updatedAt,
                    )
                    texts.forEachIndexed { i, text ->
                        if (text == null) statement.bindNull(i + 1) else statement.bindText(i + 1, text)
                    }
                    // Overwrites the placeholder null at position 6. Level goes to position 18,
                    // past the end of the text list.
                    statement.bindLong(6, t.blockNumber)
                    statement.bindLong(18, t.level.toLong())
                    statement.step()
                    // Lets the one prepared statement run again. Each pass rebinds all 18
                    // positions, so nothing carries over from the previous row.
                    statement.reset()
                }
            } finally {
                statement.close()
            }
        }
    }

    override fun observeTokenTransactions(walletId: String, assetId: String, limit: Int): LiveData<List<Web3TransactionItem>> {
        // A web3 wallet's EVM address is one for all EVM chains: any EVM chain's row holds it, in any letter case.
        val evm = KnownUuids.uuidsFirst.joinToString { "?" }
        // SQL AND binds tighter than OR, so an address matches either exactly on its own chain, or
        // ignoring case when both chains are in the list.
        val query = RoomRawQuery(
            """
            SELECT w.*, c.symbol AS chain_symbol, c.icon_url AS chain_icon_url,
                s.icon_url AS send_asset_icon_url, s.symbol AS send_asset_symbol,
                r.icon_url AS receive_asset_icon_url, r.symbol AS receive_asset_symbol,
                f.symbol AS sponsor_fee_asset_symbol
            FROM transactions w
            LEFT JOIN chains c ON c.chain_id = w.chain_id
            LEFT JOIN tokens s ON s.wallet_id = ? AND s.asset_id = w.send_asset_id
            LEFT JOIN tokens r ON r.wallet_id = ? AND r.asset_id = w.receive_asset_id
            LEFT JOIN tokens f ON f.wallet_id = ? AND f.asset_id = w.sponsor_fee_asset_id
            WHERE (w.send_asset_id = ? OR w.receive_asset_id = ?)
                AND EXISTS (SELECT 1 FROM addresses a WHERE a.wallet_id = ? AND (a.chain_id = w.chain_id AND a.destination = w.address
                    OR a.chain_id IN ($evm) AND w.chain_id IN ($evm) AND a.destination = w.address COLLATE NOCASE))
            ORDER BY w.transaction_at DESC
            LIMIT ?
            """,
        ) { statement ->
            val texts = listOf(walletId, walletId, walletId, assetId, assetId, walletId) + KnownUuids.uuidsFirst + KnownUuids.uuidsFirst
            // Binds in placeholder order: the wallet id for the three token joins, the asset id
            // twice, the wallet id for addresses, then the list once for each IN. With three
            // entries that makes 12 texts, and LIMIT takes position 13.
            texts.forEachIndexed { i, text -> statement.bindText(i + 1, text) }
            statement.bindLong(texts.size + 1, limit.toLong())
        }
        // Re-runs whenever any of the four tables it reads changes. A table left out of this list
        // would leave the results stale after writes to it.
        return __db.invalidationTracker.createLiveData(arrayOf("transactions", "chains", "tokens", "addresses"), false) { connection ->
            TransactionRowLoader(query, this).load(connection)
        }
    }
}
