/*
 * Shows how long the host's session has been running; it does nothing until the session reports a
 * start time.
 */
package unnamed

class ElapsedTimeUpdater(private val host: TagsFragment) {
    fun update() {
        if (host.getSession().getStartTime() != null) {
            val startTime = host.getSession().getStartTime()!!
            host.showElapsed(TimeUtils.formatElapsed(System.currentTimeMillis() - startTime))
        }
    }
}
