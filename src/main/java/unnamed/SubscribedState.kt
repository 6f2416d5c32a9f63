/*
 * Purchase state for an active subscription, carrying its purchase token; toString also shows the
 * fixed product id constant.
 */
package unnamed

data class SubscribedState(
    val purchaseToken: String,
) : PurchaseState() {

    override fun hashCode(): Int = purchaseToken.hashCode() - 673563814

    override fun toString(): String = "Subscribed(productId=$PRODUCT_ID, purchaseToken=$purchaseToken)"

    companion object {
        const val PRODUCT_ID = "one.mixin.messenger.membership"
    }
}
