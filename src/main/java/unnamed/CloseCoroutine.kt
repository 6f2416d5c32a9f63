/*
 * Invoking this reloads the wrapped fragment, ignores the response, and always returns false.
 */
package unnamed

class CloseCoroutine(private val cleaner: SettingMobileContactFragment) {
    suspend operator fun invoke(scope: ApiResponse<*>): Boolean {
        cleaner.reload()
        return false
    }
}
