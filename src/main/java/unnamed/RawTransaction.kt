package unnamed

import one.mixin.android.vo.safe.OutputState
import one.mixin.android.vo.safe.RawTransactionType

/**
 * A row of `raw_transactions` in the main database: a signed transaction waiting to be sent,
 * keyed by its request id.
 */
data class RawTransaction(
    val requestId: String, // request_id
    val rawTransaction: String, // raw_transaction
    val receiverId: String, // receiver_id
    val type: RawTransactionType, // type
    val state: OutputState, // state
    val createdAt: String, // created_at
    val inscriptionHash: String?, // inscription_hash
)
