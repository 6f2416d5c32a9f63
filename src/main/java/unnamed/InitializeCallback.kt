/*
 * Sends one callback result to the landing fragment, with the branch chosen by the kind byte fixed
 * at construction. The argument's type depends on kind: a restore Result for 0, a Throwable for 4,
 * and a Boolean permission grant for 2, 3 and any other value. Kind 1 ignores the argument.
 * Restore outcomes finish RestoreTracker before the UI is updated, and a refused permission opens
 * storage settings instead of continuing.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.landing.InitializeActivity
import one.mixin.android.ui.landing.LandingFragment
import one.mixin.android.util.backup.Result

class InitializeCallback(
    private val initializeFragment: LandingFragment,
    private val kind: Byte,
) : (kotlin.Any?) -> Unit {
    override fun invoke(p1: kotlin.Any?) {
        val e = initializeFragment
        val kind = kind.toInt()
        when (kind) {
            0 -> {
                // The cast throws if the argument is not a Result, so kind 0 must be paired with
                // one.
                val r = p1 as Result
                // The tracker is finished on success and failure alike, before either outcome is
                // shown.
                RestoreTracker.finish()
                if (r == Result.SUCCESS) {
                    // signInNext runs in the view lifecycle scope, so the coroutine is cancelled
                    // if the fragment's view is destroyed first.
                    e.viewLifecycleOwner.lifecycleScope.launch {
                        e.signInNext()
                    }
                } else {
                    e.hideLoading()
                    e.onRestoreFailed(r)
                }
            }

            1 -> {
                // The skip of the restore, as OnboardingClickListener's: show(6, context, "login") (6 == Log.ERROR).
                InitializeActivity.show(
                    Log.ERROR,
                    e.requireContext(),
                    "login",
                )
                // The landing activity is finished right after the next screen is started.
                e.requireActivity().finish()
            }

            2 -> {
                if (!(p1 as Boolean)) {
                    ActivityNavigator.openStorageSettings(
                        true,
                        e.requireActivity(),
                    )
                } else {
                    e.onStorageGranted()
                }
            }

            3 -> {
                // This is the same permission check as kind 2, but a grant starts the restore
                // instead of calling onStorageGranted.
                if (!(p1 as Boolean)) {
                    ActivityNavigator.openStorageSettings(
                        true,
                        e.requireActivity(),
                    )
                } else {
                    e.restore()
                }
            }

            4 -> {
                val p2 = p1 as Throwable
                Logger.logError(p2, "Failed to request storage permission for restore")
                // This mirrors kind 0's failure path: the tracker ends and loading hides before
                // the error is reported.
                RestoreTracker.finish()
                e.hideLoading()
                e.onRestoreError(p2)
            }

            else -> {
                // Any kind outside 0 to 4 behaves exactly like kind 2.
                if (!(p1 as Boolean)) {
                    ActivityNavigator.openStorageSettings(
                        true,
                        e.requireActivity(),
                    )
                } else {
                    e.onStorageGranted()
                }
            }
        }
    }
}
