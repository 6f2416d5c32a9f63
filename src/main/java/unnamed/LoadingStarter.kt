/*
 * Returns at once if the fragment is unavailable. Otherwise it shows the loading view, then hands
 * the loading, result, follow-up and completion steps to ParallelUtils.runSteps.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startLoading(fragment: SettingMobileContactFragment) {
    if (FragmentChecks.isUnavailable(fragment)) {
        return
    }
    fragment.binding.loadingView.visibility = View.VISIBLE

    ParallelUtils.runSteps(
        LoadingTask(fragment, null),
        resultTask = LoadingResultTask(fragment, null),
        followUpTask = LoadingFollowUpTask(fragment, null),
        completion = LoadingCompletion(fragment, 0.toByte())
    )
}
