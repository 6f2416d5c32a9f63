package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `tokens_extra` (one row per wallet and asset: whether the asset
 * is hidden); Room generates [TokensExtraDaoImpl] from it.
 */
@Dao
interface Web3TokensExtraDao : Listener {
    suspend fun insert(vararg entities: TokenExtra)

    fun upsertAll(entities: List<TokenExtra>)

    suspend fun deleteByWalletId(walletId: String)

    suspend fun findByAssetAndWallet(assetId: String, walletId: String): TokenExtra?

    suspend fun updateHidden(assetId: String, walletId: String, hidden: Boolean)
}
