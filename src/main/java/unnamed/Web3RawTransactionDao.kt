package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `raw_transactions`. Its queries are added as their callers come into the build.
 */
@Dao
interface Web3RawTransactionDao
