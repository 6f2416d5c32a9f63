package unnamed

/** A row of the `safe_wallets` table; the write adapters bind its fields in column order. */
data class SafeWallet(
    val walletId: String,  // wallet_id
    val name: String,  // name
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val role: String,  // role
    val chainId: String,  // chain_id
    val address: String,  // address
    val url: String,  // url
)
