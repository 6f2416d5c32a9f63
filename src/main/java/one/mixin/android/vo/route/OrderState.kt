package one.mixin.android.vo.route

/**
 * The state of a route (swap) order; the constants are those the tree names (OrderStateMapping,
 * OrderPoller, OrderItemContent, PriceRateSections, PendingOrderPollingLambda).
 */
enum class OrderState {
    CREATED,
    PRICING,
    QUOTING,
    PENDING,
    SUCCESS,
    SETTLED,
    FAILED,
    CANCELLING,
    CANCELLED,
    EXPIRED,
}
