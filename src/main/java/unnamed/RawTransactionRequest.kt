/*
 * Request body for a raw transaction. Gson annotations map each property to its snake_case JSON
 * key, and the class adds hand-written value equality, hashing and a string form.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class RawTransactionRequest(
    @JsonKey("asset_id")
    val assetId: String,
    @JsonKey("opponent_multisig")
    val opponentMultisig: OpponentMultisig,
    @JsonKey("amount")
    val amount: String,
    @JsonKey("pin")
    var pin: String,
    @JsonKey("trace_id")
    val traceId: String?,
    @JsonKey("memo")
    val memo: String?,
) {
    /**
     * Two requests are equal only when all six properties match, including the mutable pin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawTransactionRequest) return false

        if (assetId != other.assetId) return false
        if (opponentMultisig != other.opponentMultisig) return false
        if (amount != other.amount) return false
        if (pin != other.pin) return false
        if (traceId != other.traceId) return false
        if (memo != other.memo) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null traceId or memo
     * contributes 0. Changing pin changes the hash, so pin must not change while the request is a
     * key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + opponentMultisig.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (memo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RawTransactionsRequest(assetId=$assetId, opponentMultisig=$opponentMultisig, amount=$amount, pin=$pin, traceId=$traceId, memo=$memo)"
    }
}
