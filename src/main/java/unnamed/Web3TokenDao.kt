/*
 * Declares the token DAO's calls by how they return. Suspend members are called from coroutines,
 * members returning LiveData or Flow are observed rather than read once, and members that are
 * neither run on the caller's thread. The picker sheet calls observePositiveTokens for send and
 * observeNonHiddenTokens for any other type.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.db.web3.vo.Web3TokenItem

/**
 * The wallet database's DAO over `tokens` (Room generates [TokenDaoImpl2] from it): each wallet's
 * tokens, joined with their chain and their tokens_extra hidden flag, as lists, LiveData and Flows,
 * and their amounts.
 */
@Dao
interface Web3TokenDao {
    fun observeTokensWithOrders(): LiveData<List<Web3TokenItem>>

    fun observeTokensWithOrdersByWalletIds(walletIds: List<String>): LiveData<List<Web3TokenItem>>

    suspend fun deleteByWalletId(walletId: String)

    suspend fun deleteByWalletIds(walletIds: List<String>)

    /**
     * Takes an ArrayList rather than a List, like findBalancesByWalletIds and
     * clearAmountExcludingAssets, so callers must pass that type.
     */
    suspend fun deleteByWalletIdExcludingAssets(walletId: String, assetIds: ArrayList<String>)

    /**
     * Not suspend, like findTokenItem, insert and getTokensByAssetIds, so it blocks whichever
     * thread calls it.
     */
    fun findByAssetId(assetId: String): Web3Token?

    suspend fun findLargestExcludingAsset(excludedAssetId: String, assetIds: List<String>): Web3Token?

    suspend fun findBalancesByWalletIds(walletIds: ArrayList<String>): List<Web3TokenBalance>

    suspend fun findBalancesByWalletId(walletId: String): List<Web3TokenBalance>

    suspend fun findAllByWalletId(walletId: String): List<Web3TokenItem>

    suspend fun findByWalletIdAndAssetIds(walletId: String, assetIds: List<String>): List<Web3TokenItem>

    fun observeAllTokens(walletId: String): LiveData<List<Web3TokenItem>>

    suspend fun searchTokens(walletId: String, query: String): List<Web3TokenItem>

    fun observeTokenByAssetId(walletId: String, assetId: String): Flow<Web3TokenItem?>

    /**
     * The only member whose wallet id may be null.
     */
    fun observeHiddenTokens(walletId: String?): LiveData<List<Web3TokenItem>>

    fun observeVisibleTokens(walletId: String): LiveData<List<Web3TokenItem>>

    fun observeTokenSummary(walletId: String): LiveData<Web3TokenSummary?>

    /**
     * The token picker's list for every type other than 0.
     */
    fun observeNonHiddenTokens(walletId: String): LiveData<List<Web3TokenItem>>

    /**
     * The token picker's list for type 0, which is send.
     */
    fun observePositiveTokens(walletId: String): LiveData<List<Web3TokenItem>>

    fun findTokenItem(walletId: String, assetId: String): Web3TokenItem?

    fun observeTopTokens(): LiveData<List<Web3TokenItem>>

    /** In one transaction: the stored tokens become the given ones. */
    fun replaceAll(tokens: List<Web3Token>)

    fun insert(vararg items: Web3Token)

    fun getTokensByAssetIds(walletId: String, assetIds: List<String>): List<Web3TokenItem>

    /**
     * The amount is a String because the insert and update adapters bind amount as text.
     */
    suspend fun updateAmount(walletId: String, assetId: String, amount: String)

    suspend fun clearAmountByWalletId(walletId: String)

    suspend fun clearAmountExcludingAssets(walletId: String, assetIds: ArrayList<String>)

    fun observeAmountByAssetId(walletId: String, assetId: String): Flow<String?>
}
