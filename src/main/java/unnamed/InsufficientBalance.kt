/*
 * A payment issue carrying an amount string and a token. Equality uses both fields, and the hash
 * is amount.hashCode() + 31 * token.hashCode(), so two instances with the same token and amount
 * are equal and hash alike.
 */
package unnamed

import one.mixin.android.vo.safe.TokenItem

class InsufficientBalance(@JvmField val amount: String, @JvmField val token: TokenItem) : PaymentIssue {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsufficientBalance) {
            return false
        }
        return token == other.token && amount == other.amount
    }

    override fun hashCode(): Int {
        return amount.hashCode() + token.hashCode() * 31
    }

    override fun toString(): String {
        return "InsufficientBalance(token=" + token + ", amount=" + amount + ")"
    }
}
