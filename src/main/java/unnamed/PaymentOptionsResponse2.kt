/*
 * Bundles payment info, nullable payment options, a payment id and an optional collect-data
 * action.
 */
package unnamed

import uniffi.yttrium_wcpay.PaymentInfo

data class PaymentOptionsResponse2(
    val info: PaymentInfo?,
    val options: ArrayList<PaymentOption?>,
    val paymentId: String,
    val collectDataAction: CollectDataAction?,
) {
    /**
     * toString omits the trailing 2 from the class name.
     */
    override fun toString(): String =
        "PaymentOptionsResponse(info=$info, options=$options, paymentId=$paymentId, collectDataAction=$collectDataAction)"
}
