package unnamed

/** A row of `safe_snapshots`: one movement of an asset in the user's safe. */
data class SafeSnapshot(
    val snapshotId: String, // snapshot_id
    val type: String, // type
    val assetId: String, // asset_id
    val amount: String, // amount
    val userId: String, // user_id
    val opponentId: String, // opponent_id
    val memo: String, // memo
    val transactionHash: String, // transaction_hash
    val createdAt: String, // created_at
    val traceId: String?, // trace_id
    val confirmations: Long?, // confirmations
    val openingBalance: String?, // opening_balance
    val closingBalance: String?, // closing_balance
    val deposit: SafeDeposit?, // deposit
    val withdrawal: SafeWithdrawal?, // withdrawal
    val inscriptionHash: String?, // inscription_hash
)
