package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `safe_wallets` (Room generates [SafeWalletDao] from it): writes
 * safe wallets (replacing a row with the same id), deletes those not named, and reads them all.
 */
@Dao
interface SafeWalletQueries : Listener {
    fun insert(vararg wallets: SafeWallet)

    suspend fun deleteNotIn(walletIds: List<String>)

    suspend fun getAll(): List<SafeWallet>
}
