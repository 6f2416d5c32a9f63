/*
 * Resets the container component's router and always returns false.
 */
package unnamed

suspend fun FlagResetCoroutine(container: AppContainer): Boolean {
    val AppContainer_TAG = AppContainer.TAG
    val component = container.getComponent()
    component.getRouter().reset()
    return false
}
