package one.mixin.android.di

import android.app.Application
import com.birbit.android.jobqueue.config.Configuration
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import one.mixin.android.api.SessionKey
import one.mixin.android.job.JobLogger
import one.mixin.android.job.JobNetworkUtil
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.MyJobService
import unnamed.ChatWebSocket
import unnamed.JobDependencyInjector

/**
 * The app's own singletons that the singleton component hands out (the job manager is its
 * binding 0): the job queue watches the network through [JobNetworkUtil],
 * is woken by the system job scheduler through [MyJobService], fills each job's
 * dependencies through the component's BaseJob.JobEntryPoint ([JobDependencyInjector]) and logs
 * its errors through [JobLogger].
 */
object AppModule {
    fun provideJobNetworkUtil(app: Application): JobNetworkUtil = JobNetworkUtil(app)

    fun provideJobManager(app: Application, jobNetworkUtil: JobNetworkUtil): MixinJobManager =
        MixinJobManager(
            Configuration.Builder(app)
                .networkUtil(jobNetworkUtil)
                .customLogger(JobLogger())
                .injector(JobDependencyInjector(app))
                .scheduler(FrameworkJobSchedulerService.createSchedulerFor(app, MyJobService::class.java))
                .build(),
        )

    /**
     * The message websocket: its handshake carries the signed-in session's token. It is pinged, so a connection whose
     * network path went with neither end told (a handover, a NAT's timeout) fails once a pong does not come, and the
     * message service opens a new one.
     */
    fun provideChatWebSocket(app: Application, client: OkHttpClient): ChatWebSocket =
        ChatWebSocket(client.newBuilder().pingInterval(PING_SECONDS, TimeUnit.SECONDS).build(), authorization = { SessionKey.stored(app)?.let { "Bearer " + it.token("GET", "/", "") } })

    private const val PING_SECONDS = 15L

    /** The application's coroutine scope: lives as long as the process, a failed child does not cancel it. */
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
