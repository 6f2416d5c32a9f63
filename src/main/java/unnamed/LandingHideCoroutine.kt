/*
 * Hides the host LandingFragment immediately and always reports false to the caller.
 */
package unnamed

import one.mixin.android.ui.landing.LandingFragment

class LandingHideCoroutine(
    private val host: LandingFragment,
) {
    suspend fun run(): Boolean {
        host.updateVisibility(isVisible = false, immediately = true)
        return false
    }
}
