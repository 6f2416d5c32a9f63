package unnamed

import android.app.Application
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.di.DependencyInjector
import dagger.hilt.EntryPoints
import one.mixin.android.job.BaseJob
import one.mixin.android.job.MixinJob
import one.mixin.android.session.MissingAccountScopeException

/**
 * The job queue's injector (the job manager's configuration names it): each job the queue takes
 * gets its dependencies from the singleton component found on the application.
 */
class JobDependencyInjector(
    val target: Any,
) : DependencyInjector {

    /**
     * Only BaseJob instances are injected; other jobs pass through untouched. An injection failure
     * is rethrown unless a MissingAccountScopeException appears somewhere in its cause chain.
     */
    override fun inject(job: Job) {
        val app = target as Application
        if (job is BaseJob) {
            val applicationContext = app.applicationContext
            val point = EntryPoints.get(applicationContext, BaseJob.JobEntryPoint::class.java) as BaseJob.JobEntryPoint
            try {
                point.inject(job)
                return
            } catch (e: Throwable) {
                // only a missing account scope somewhere in the cause chain is tolerated
                val scopeError = generateSequence(e) { it.cause }
                    .filterIsInstance<MissingAccountScopeException>()
                    .firstOrNull() ?: throw e
                // The flag is set before cancelling, so it stays set even if the cancel fails.
                job.injectionSkipped = true
                if (job is MixinJob) {
                    // A failed cancel is only logged, so the warning and the report below still
                    // happen.
                    runCatching { job.cancel() }.exceptionOrNull()?.let {
                        AppLogger.w(it, "Failed to cancel job after skipped injection: %s", job.javaClass.simpleName)
                    }
                }
                AppLogger.w(scopeError, "Skip job injection because account scope is unavailable: %s", job.javaClass.simpleName)
                ErrorReporter.reportIssue("Skip job injection: " + job.javaClass.simpleName, scopeError)
                return
            }
        }
    }
}
