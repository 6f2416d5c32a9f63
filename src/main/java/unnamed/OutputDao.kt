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

    /** The amounts of the asset's unspent outputs, a sent transaction's change among them while it is pending (the balance check adds them up). */
    suspend fun unspentAmounts(asset: String): List<String>

    /** The asset's unspent and pending (change) outputs in sequence order (a transfer spends them from the first on). */
    fun findUnspentOutputs(asset: String): List<Utxo>

    /** Sets the [state] of the outputs with the [ids] (a signed transaction spends them). */
    fun markUtxos(ids: List<String>, state: String)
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
        performSuspending(__db, true, false, MappedRowsBlock("SELECT amount FROM outputs WHERE asset = ? AND state IN ('unspent', 'pending')", { it.getText(0) }, asset))

    override fun findUnspentOutputs(asset: String): List<Utxo> =
        performBlocking(__db, true, false, MappedRowsBlock("SELECT * FROM outputs WHERE asset = ? AND state IN ('unspent', 'pending') ORDER BY sequence ASC", { row ->
            Utxo(
                row.getText(0), row.getText(1), row.getLong(2).toInt(), row.getText(3), row.getLong(4), row.getText(5), row.getText(6),
                JsonList.fromJson(row.getText(7)), JsonList.fromJson(row.getText(8)), row.getText(9), row.getLong(10).toInt(), row.getText(11),
                row.getText(12), row.getText(13), row.getText(14), row.getText(15), row.getText(16), row.getText(17),
                if (row.isNull(18)) null else row.getText(18),
            )
        }, asset))

    override fun markUtxos(ids: List<String>, state: String) {
        performBlocking(__db, false, true, RunArgsStatementBlock("UPDATE outputs SET state = ? WHERE output_id IN (${ids.joinToString(",") { "?" }})", state, ids))
    }

    companion object {
        fun getInsertAdapter(dao: OutputDaoImpl): EntityInsertAdapter<Utxo> = dao.__insertAdapterOfOutput
    }
}
