package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `transactions`. Its queries are added as their callers come into the build.
 */
@Dao
interface Web3TransactionDao
