package one.mixin.android.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import unnamed.AccountService
import unnamed.BlazeMessageApi
import unnamed.ChatWebSocket
import unnamed.ContactApi
import unnamed.ConversationService

/**
 * The base of the app's jobs on the priority job queue (MixinJobManager). A job is made by its
 * caller with its own arguments; its dependencies are injected afterwards, when the queue takes
 * it, through [JobEntryPoint.inject] (the app component's injectBaseJob). A job whose injection
 * was skipped (no account scope yet) has [injectionSkipped] set. Jobs may be persisted, so the
 * injected members are transient.
 */
abstract class BaseJob(params: Params) : Job(params) {
    /** Set when the injection was skipped: the job then runs without its dependencies. */
    @Transient
    var injectionSkipped = false

    @Transient
    lateinit var jobManager: MixinJobManager

    @Transient
    lateinit var conversationService: ConversationService

    @Transient
    lateinit var contactApi: ContactApi

    @Transient
    lateinit var blazeMessageApi: BlazeMessageApi

    @Transient
    lateinit var accountService: AccountService

    @Transient
    lateinit var chatWebSocket: ChatWebSocket

    /** What the app component offers the job queue to fill a job's dependencies. */
    interface JobEntryPoint {
        fun inject(job: BaseJob)
    }
}
