/*
 * Handles a result by launching a ResultDeliveryLambda in the fragment's pending delivery scope,
 * when one is set, and then dismisses the sheet whether or not a delivery existed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissingResultListener(@JvmField val fragment: ParentFragment) : ResultListener {

    override fun onResult(result: ResultData) {
        val fragment = this.fragment
        val delivery = fragment.pendingDelivery
        if (delivery != null) {
            @Suppress("UNCHECKED_CAST")
            delivery.scope.launch(
                block = ResultDeliveryLambda(delivery.target, result, delivery.extra, null) as suspend CoroutineScope.() -> Unit,
            )
        }
        fragment.dismissSheet()
    }
}
