package unnamed

import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.safe.OutputState
import one.mixin.android.vo.safe.SafeSnapshotType

/**
 * The writes a signed transaction leaves in the main database (ChatRepository.accountApi, as
 * KernelTransactionTask makes them in one database transaction): its change output, its snapshot,
 * its raw transaction and the marking of the outputs it spends.
 */
class AccountApi(private val database: MixinDatabase) {
    fun insertOutput(output: Utxo) = database.outputDao().insertList(listOf(output))

    /** The outputs the transaction spends become signed (no longer unspent). */
    fun markUtxos(ids: List<String>) = database.outputDao().markUtxos(ids, OutputState.signed.name)

    /** An outgoing snapshot: [amount] leaves the account [userId] towards [opponentId] (stored negative). */
    fun insertSnapshot(
        snapshotId: String, userId: String, opponentId: String, transactionHash: String, traceId: String, assetId: String,
        amount: String, memo: String?, type: SafeSnapshotType, withdrawal: SafeWithdrawal?, reference: String?,
    ) = database.safeSnapshotDao().insert(
        SafeSnapshot(
            snapshotId, type.name, assetId, "-$amount", userId, opponentId, memo.orEmpty(), transactionHash,
            TimeUtil.nowInUtc(), traceId, null, null, null, null, withdrawal, null,
        ),
    )

    fun insertRawTransaction(raw: RawTransaction) = database.contextualContinuation().insert(raw)

    fun saveToken(token: TokenEntity) = database.tokenDao().upsertTokenArray(token)
}
