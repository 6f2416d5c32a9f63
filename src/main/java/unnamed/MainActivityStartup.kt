/*
 * A suspend wrapper that runs the main activity's initialize when invoked.
 */
package unnamed

import one.mixin.android.ui.home.MainActivity

class MainActivityStartup(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.initialize()
    }
}
