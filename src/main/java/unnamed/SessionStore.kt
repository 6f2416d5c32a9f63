/*
 * Declares lookup, default and deletion of bundle builders keyed by session id.
 */
package unnamed

interface SessionStore : Listener {
    fun delete(sessionId: String)
    fun find(sessionId: String): BundleBuilder
    fun getDefault(): BundleBuilder
}
