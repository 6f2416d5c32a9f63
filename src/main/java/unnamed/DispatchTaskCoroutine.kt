/*
 * Runs a BlockedUserAction, built from these inputs plus the constant 4, through ContextSwitcher
 * on the repository's context holder.
 */
package unnamed

class DispatchTaskCoroutine(
    private val holder: ChatRepository,
    private val request: TaskRequest,
    private val items: List<*>,
    private val handler: TaskHandler,
    private val options: TaskOptions
) {
    fun run() {
        ContextSwitcher.execute(holder.contextHolder, BlockedUserAction(request, holder, items, handler, options, 4))
    }
}
