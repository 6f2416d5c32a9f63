package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import one.mixin.android.db.web3.vo.Web3Transaction
import one.mixin.android.db.web3.vo.Web3TransactionItem

/**
 * The wallet database's DAO over `transactions`. Its queries are added as their callers come into the build.
 */
@Dao
interface Web3TransactionDao {
    /** Stores the transactions, replacing those with the same hash, chain and address. */
    fun insertList(transactions: List<Web3Transaction>)

    /**
     * The transactions of a wallet that send or receive [assetId] at one of the wallet's addresses
     * on the transaction's chain, newest first, at most [limit] (TransactionRowLoader's rows).
     */
    fun observeTokenTransactions(walletId: String, assetId: String, limit: Int): LiveData<List<Web3TransactionItem>>
}
