package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

/**
 * Empties the app's cache folder (files the app can make again: downloads in progress, shared
 * copies, thumbnails). Home's start-up queues it once a week.
 */
class CleanCacheJob : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        applicationContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanCacheJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
