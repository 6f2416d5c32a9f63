package unnamed

/** A row of the `raw_transactions` table; the write adapters bind its fields in column order. */
data class Web3RawTransaction(
    val hash: String,  // hash
    val chainId: String,  // chain_id
    val account: String,  // account
    val nonce: String,  // nonce
    val raw: String,  // raw
    val state: String,  // state
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
)
