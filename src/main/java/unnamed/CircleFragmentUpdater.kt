/*
 * Fetches the circle for circleKey and, when one comes back, passes it to showCircleEdit on the
 * "CirclesFragment" fragment, if present.
 */
package unnamed

class CircleFragmentUpdater(private val fragment: ScopeOwner, private val circleKey: String) {

    suspend fun update() {
        val viewModel = fragment.circleViewModel()
        val stamp = (viewModel.repository.api as CircleDataSource).fetchCircle(circleKey) ?: return
        val fragCircles = fragment.N().findFragmentByTag("CirclesFragment") as ConversationCircleFragment?
        fragCircles?.showCircleEdit(stamp)
    }
}
