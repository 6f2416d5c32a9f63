package one.mixin.android.db.web3.vo

/** A row of the wallet database's `transactions` table; the DAO binds its fields in column order. */
data class Web3Transaction(
    val transactionHash: String,  // transaction_hash
    val chainId: String,  // chain_id
    val address: String,  // address
    val transactionType: String,  // transaction_type
    val status: String,  // status
    val blockNumber: Long,  // block_number
    val fee: String,  // fee
    val sponsorFeeAssetId: String?,  // sponsor_fee_asset_id
    val sponsorFeeAmount: String?,  // sponsor_fee_amount
    val senders: List<AssetChange>?,  // senders (JSON)
    val receivers: List<AssetChange>?,  // receivers (JSON)
    val approvals: List<AssetChange>?,  // approvals (JSON)
    val sendAssetId: String?,  // send_asset_id
    val receiveAssetId: String?,  // receive_asset_id
    val transactionAt: String,  // transaction_at
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val level: Int,  // level
)
