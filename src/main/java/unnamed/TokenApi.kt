package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import one.mixin.android.vo.safe.TokenItem

/**
 * The main database's `tokens` DAO (the account's assets, read with their chain and tokens_extra
 * balance and hidden flag as [TokenItem]), implemented by [TokenDaoImpl].
 */
@Dao
interface TokenApi : Listener {
    /** Inserts the tokens, replacing stored ones of the same id. */
    suspend fun insertTokens(tokens: List<TokenEntity>)

    suspend fun findTokenByAssetId(assetId: String): TokenEntity?

    suspend fun findAssetDetailById(assetId: String): TokenItem?

    suspend fun findAssetDetailsByIds(assetIds: List<String>): List<TokenItem>

    /** Updates the tokens' prices. */
    suspend fun replaceTokens(tokens: ArrayList<TokenPriceEntity>)

    suspend fun findNonZeroBalanceAssets(): List<TokenBalance>

    suspend fun findAssetsByIds(ids: Array<String>): List<TokenBalance>

    /** Updates the tokens' prices and primitive asset ids. */
    suspend fun saveTokenList(list: ArrayList<TokenPrimitiveEntity>)

    suspend fun saveToken(item: TokenEntity)

    fun observeAssetsByIds(assetIds: List<String>): LiveData<List<TokenItem>>

    /** The three most valuable visible tokens. */
    fun observeTopVisibleAssets(): LiveData<List<TokenItem>>

    fun observeSummary(): LiveData<Web3TokenSummary?>

    suspend fun observeAssetsForTrade(): List<TokenItem>

    fun observeAssetById(assetId: String): LiveData<TokenItem?>

    fun flowAssetById(assetId: String): Flow<TokenItem?>

    fun flowAssetByChainAndSymbol(chainId: String, symbol: String): Flow<TokenItem?>

    fun upsertTokens(items: List<TokenEntity>)

    fun observeAssetsByPriority(): LiveData<List<TokenItem>>

    fun observeAssetDetailsByIds(assetIds: List<String>): LiveData<List<TokenItem>>

    fun observeVisibleBalanceAssets(): LiveData<List<TokenItem>>

    fun observeNonHiddenBalanceAssets(): LiveData<List<TokenItem>>

    fun countTokens(): Long

    fun countTokensAfterRowId(rowid: Long): Long

    suspend fun findAssetIdsWithBalance(): List<String>

    suspend fun findAllAssetIds(): List<String>

    suspend fun findAssetIdByAssetKey(assetKey: String): String?

    suspend fun findAssetsByCollectionHash(collectionHash: String): List<TokenItem>

    suspend fun findAssetDetail(assetId: String): TokenItem?

    suspend fun findVisibleBalanceAssets(): List<TokenItem>

    suspend fun findChangeUsdById(assetId: String): String?

    suspend fun findKernelAssetIdsByIds(ids: ArrayList<String>): List<String>

    suspend fun findTokenByKernelAssetId(kernelAssetId: String): TokenEntity?

    suspend fun findAssetDetailByKernelAssetId(kernelAssetId: String): TokenItem?

    fun upsertTokenArray(vararg items: TokenEntity)

    suspend fun findAssetDetailsByIdList(ids: List<String>): List<TokenItem>

    /** The most valuable of the given tokens other than [excludeAssetId]. */
    suspend fun findFirstAssetExcluding(excludeAssetId: String, assetIds: List<String>): TokenEntity?

    suspend fun sumBalanceUsd(): Double?

    suspend fun findHeldAssetSummaries(): List<Web3TokenBalance>

    suspend fun searchAssets(query: String, likeQuery: String): List<TokenItem>

    /** The next 100 tokens after the rowid, in rowid order. */
    fun findTokensAfter(rowId: Long): List<TokenEntity>

    fun findRowIdByAssetId(assetId: String): Long?

    fun observeHiddenAssets(): LiveData<List<TokenItem>>
}
