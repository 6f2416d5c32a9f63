package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The main database's `outputs` DAO (the account's UTXOs, synced by sequence), with what its callers
 * ask. (The wallet database's outputs DAO is [WalletOutputDao].)
 */
@Dao
interface OutputDao : Listener {
    /** Stores the outputs, replacing stored ones of the same id. */
    fun insertList(outputs: List<Utxo>)

    /** The highest stored sequence of the asset's outputs, or null when none is stored. */
    suspend fun lastSequence(asset: String): Long?

    /** The amounts of the asset's unspent outputs (the balance check adds them up). */
    suspend fun unspentAmounts(asset: String): List<String>
}

/** Room's implementation of [OutputDao] over the main database. */
class OutputDaoImpl(private val __db: RoomDatabase) : OutputDao {
    private val __insertAdapterOfOutput = object : EntityInsertAdapter<Utxo>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `outputs` (`output_id`,`transaction_hash`,`output_index`,`asset`,`sequence`,`amount`,`mask`,`keys`,`receivers`,`receivers_hash`,`receivers_threshold`,`extra`,`state`,`created_at`,`updated_at`,`signed_by`,`signed_at`,`spent_at`,`inscription_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Utxo) {
            // The key and receiver lists are stored as JSON text (the columns are NOT NULL: none is []).
            SqlArgs.bind(
                statement,
                arrayOf(
                    entity.outputId, entity.transactionHash, entity.outputIndex, entity.asset, entity.sequence,
                    entity.amount, entity.mask, JsonList.toJson(entity.keys.orEmpty()), JsonList.toJson(entity.receivers.orEmpty()),
                    entity.receiversHash, entity.receiversThreshold, entity.extra, entity.state, entity.createdAt,
                    entity.updatedAt, entity.signedBy, entity.signedAt, entity.spentAt, entity.inscriptionHash,
                ),
            )
        }
    }

    override fun insertList(outputs: List<Utxo>) {
        performBlocking(__db, false, true) { __insertAdapterOfOutput.insert(it, outputs) }
    }

    override suspend fun lastSequence(asset: String): Long? =
        performSuspending(__db, true, false, LongValueQueryBlock("SELECT sequence FROM outputs WHERE asset = ? ORDER BY sequence DESC LIMIT 1", asset))

    override suspend fun unspentAmounts(asset: String): List<String> =
        performSuspending(__db, true, false, MappedRowsBlock("SELECT amount FROM outputs WHERE asset = ? AND state = 'unspent'", { it.getText(0) }, asset))

    companion object {
        fun getInsertAdapter(dao: OutputDaoImpl): EntityInsertAdapter<Utxo> = dao.__insertAdapterOfOutput
    }
}
