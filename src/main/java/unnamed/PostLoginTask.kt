package unnamed

import one.mixin.android.job.RefreshUserJob
import one.mixin.android.ui.home.MainActivity

/**
 * Home's start-up runs this once after a sign-in that set "pref_login_from" to 1: the signed-in
 * account's own user row is fetched again (RefreshUserJob), so home shows its current profile.
 */
class PostLoginTask(private val activity: MainActivity) {
    suspend fun run() {
        val accountId = Session.getAccountId() ?: return
        activity.jobManager().addJobInBackground(RefreshUserJob(listOf(accountId)))
    }
}
