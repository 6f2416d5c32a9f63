package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `wallets, safe_wallets`. Its queries are added as their callers come into the build.
 */
@Dao
interface Web3WalletDao
