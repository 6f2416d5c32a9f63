package one.mixin.android.db.web3.vo

/**
 * A wallet as the wallet DAO's reads return it: a `wallets` row, or a `safe_wallets` row under the
 * category "mixin_safe" with its role, chain, address and URL (null for the other wallets).
 */
data class Web3Wallet(
    val id: String,
    val category: String,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val safeRole: String?,
    val safeChainId: String?,
    val safeAddress: String?,
    val safeUrl: String?,
)
