package unnamed

/**
 * The `opponent_multisig` of a RawTransactionRequest; compared and hashed by value, as the
 * request's equals and hashCode expect.
 */
data class OpponentMultisig(
    val receivers: List<String>,
    val threshold: Int,
)
