package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * The main database's `raw_transactions` DAO (RawTransactionDao implements it), as BaseJobInjector
 * asks it through MixinDatabase.contextualContinuation() (it stands where the other component copy
 * injects the raw transaction DAO); a signed transfer stores its raw transaction through it
 * (AccountApi.insertRawTransaction).
 */
@Dao
interface RawTransactionDaoApi : Listener {
    /** Stores the raw transaction, replacing one of the same request id. */
    fun insert(raw: RawTransaction)
}

/** Room's implementation of [RawTransactionDaoApi] over the main database. */
class MixinRawTransactionDaoImpl(private val __db: RoomDatabase) : RawTransactionDaoApi {
    override fun insert(raw: RawTransaction) {
        performBlocking(__db, false, true, RunArgsStatementBlock(
            "INSERT OR REPLACE INTO raw_transactions (request_id, raw_transaction, receiver_id, type, state, created_at, inscription_hash) VALUES (?, ?, ?, ?, ?, ?, ?)",
            raw.requestId, raw.rawTransaction, raw.receiverId, raw.type.value, raw.state.name, raw.createdAt, raw.inscriptionHash,
        ))
    }
}
