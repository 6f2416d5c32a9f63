package one.mixin.android.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService
import dagger.hilt.EntryPoints

/**
 * The system job scheduler's entry to the app's job queue: when the scheduler wakes the app for
 * jobs waiting on the network or a delay, this service hands them to [jobManager] (injected, see
 * MyJobService_GeneratedInjector, from the application's component, before the scheduler needs it).
 */
class MyJobService : FrameworkJobSchedulerService() {
    lateinit var jobManager: MixinJobManager

    override fun onCreate() {
        EntryPoints.get(application, MyJobService_GeneratedInjector::class.java).inject(this)
        super.onCreate()
    }

    override fun getJobManager(): JobManager = jobManager
}
