/*
 * Mode 0 loads the first loader; any other byte reloads the second.
 */
package unnamed

internal suspend fun ComposeLifecycleObserver.modeSwitchAction(modeValue: Byte) {
    when (modeValue) {
        0.toByte() -> host.firstLoader.load()

        else -> {
            host.secondLoader.reload()
        }
    }
}
