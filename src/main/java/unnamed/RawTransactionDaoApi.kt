package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/**
 * The main database's `raw_transactions` DAO (RawTransactionDao implements it), as BaseJobInjector
 * asks it through MixinDatabase.contextualContinuation() (it stands where the other component copy
 * injects the raw transaction DAO); no caller in the build asks anything of it yet.
 */
@Dao
interface RawTransactionDaoApi : Listener

/** Room's implementation of [RawTransactionDaoApi] over the main database. */
class MixinRawTransactionDaoImpl(private val __db: RoomDatabase) : RawTransactionDaoApi
