package one.mixin.android.vo.route

/**
 * The state of a route (swap or limit) order; the constants are those the tree names
 * (OrderStateMapping, OrderPoller, OrderItemContent, PriceRateSections, PendingOrderPollingLambda),
 * each with its [value], the text an `orders` row keeps (the orders DAO's queries name 'created',
 * 'pricing', 'quoting', 'pending' and 'cancelling').
 */
enum class OrderState(val value: String) {
    CREATED("created"),
    PRICING("pricing"),
    QUOTING("quoting"),
    PENDING("pending"),
    SUCCESS("success"),
    SETTLED("settled"),
    FAILED("failed"),
    CANCELLING("cancelling"),
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    ;

    companion object {
        /** The state whose [value] an order row keeps. */
        @JvmStatic
        fun fromValue(value: String): OrderState = entries.first { it.value == value }
    }
}
