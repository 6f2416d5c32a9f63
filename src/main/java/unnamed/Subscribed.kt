/*
 * Purchase state that carries a purchase token, with equality, hashing and text based only on that
 * token.
 */
package unnamed

class Subscribed(val purchaseToken: String) : PurchaseState() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Subscribed) {
            return false
        } else {
            val subscribed = other as Subscribed
            return (this.purchaseToken == subscribed.purchaseToken)
        }
    }

    override fun hashCode(): Int {
        return this.purchaseToken.hashCode() - 673563814
    }

    override fun toString(): String {
        // The product id in this text is a fixed literal, not a field.
        return "Subscribed(productId=one.mixin.messenger.membership, purchaseToken=" + this.purchaseToken + ")"
    }
}
