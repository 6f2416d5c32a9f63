package unnamed

/** A row of the `orders` table; the write adapters bind its fields in column order. */
data class Order(
    val orderId: String,  // order_id
    val walletId: String,  // wallet_id
    val userId: String,  // user_id
    val payAssetId: String,  // pay_asset_id
    val receiveAssetId: String,  // receive_asset_id
    val payAmount: String,  // pay_amount
    val receiveAmount: String?,  // receive_amount
    val payTraceId: String?,  // pay_trace_id
    val receiveTraceId: String?,  // receive_trace_id
    val state: String,  // state
    val createdAt: String,  // created_at
    val orderType: String,  // order_type
    val fundStatus: String?,  // fund_status
    val price: String?,  // price
    val pendingAmount: String?,  // pending_amount
    val filledReceiveAmount: String?,  // filled_receive_amount
    val expectedReceiveAmount: String?,  // expected_receive_amount
    val expiredAt: String?,  // expired_at
)
