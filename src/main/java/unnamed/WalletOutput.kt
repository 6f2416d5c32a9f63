package unnamed

/** A row of the `outputs` table; the write adapters bind its fields in column order. */
data class WalletOutput(
    val outputId: String,  // output_id
    val assetId: String,  // asset_id
    val transactionHash: String,  // transaction_hash
    val outputIndex: Long,  // output_index
    val amount: String,  // amount
    val address: String,  // address
    val pubkeyHex: String,  // pubkey_hex
    val pubkeyType: String,  // pubkey_type
    val status: String,  // status
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
)
