/*
 * Finds the badge stored under key in the host's repository and shows it; a missing key does
 * nothing.
 */
package unnamed

internal class ApplyFetchedResultCoroutine(
    private val host: ChatViewModel2,
    private val key: String
) {

    suspend operator fun invoke() {
        val badge = host.getRepository().badges.find(key) ?: return
        host.showBadge(badge)
    }
}
