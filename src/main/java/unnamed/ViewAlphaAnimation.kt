/*
 * Asks the target view to compute its alpha from the integer amount, converted to Float.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ViewAlphaAnimation(
    private val target: AnimatedView,
    private val amount: Int
) {

    suspend operator fun CoroutineScope.invoke() {
        target.computeAlpha(amount.toFloat())
    }
}
