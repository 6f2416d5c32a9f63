/*
 * Logs the response's error through the root logger and always returns false.
 */
package unnamed

internal suspend fun reportError(scope: ApiResponse): Boolean {
    Logger4.treeRoot.logThrowable(scope.error())
    return false
}
