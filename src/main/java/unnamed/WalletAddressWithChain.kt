package unnamed

/** A wallet's address on one chain, with the chain's icon and name (null when the chain is unknown). */
data class WalletAddressWithChain(
    val chainId: String,
    val iconUrl: String?,
    val name: String?,
    val destination: String,
)
