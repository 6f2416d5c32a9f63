package unnamed

/** An `orders` row with its pay and receive tokens' chains, icons and symbols (null when not stored). */
data class OrderItem(
    val orderId: String,
    val walletId: String,
    val userId: String,
    val payAssetId: String,
    val payChainId: String?,
    val assetIconUrl: String?,
    val assetSymbol: String?,
    val receiveAssetId: String,
    val receiveChainId: String?,
    val receiveAssetIconUrl: String?,
    val receiveAssetSymbol: String?,
    val payAmount: String,
    val receiveAmount: String?,
    val state: String,
    val orderType: String,
    val payChainName: String?,
    val receiveChainName: String?,
    val createdAt: String,
    val expectedReceiveAmount: String?,
    val filledReceiveAmount: String?,
    val price: String?,
    val expiredAt: String?,
    val pendingAmount: String?,
)
