/*
 * Runs action only when flag is true; nothing here actually suspends.
 */
package unnamed

suspend fun runIfEnabled(flag: Boolean, action: () -> Unit) {
    if (flag) {
        action()
    }
}
