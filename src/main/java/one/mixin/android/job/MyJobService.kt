package one.mixin.android.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService

/**
 * The system job scheduler's entry to the app's job queue: when the scheduler wakes the app for
 * jobs waiting on the network or a delay, this service hands them to [jobManager] (injected, see
 * MyJobService_GeneratedInjector).
 */
class MyJobService : FrameworkJobSchedulerService() {
    lateinit var jobManager: MixinJobManager

    override fun getJobManager(): JobManager = jobManager
}
