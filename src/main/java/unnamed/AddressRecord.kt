package unnamed

/** A row of the `addresses` table; the write adapters bind its fields in column order. */
data class AddressRecord(
    val addressId: String,  // address_id
    val walletId: String,  // wallet_id
    val chainId: String,  // chain_id
    val destination: String,  // destination
    val path: String?,  // path
    val createdAt: String,  // created_at
)
