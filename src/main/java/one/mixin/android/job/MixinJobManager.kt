package one.mixin.android.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.birbit.android.jobqueue.config.Configuration
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's job manager: the priority job queue, plus a registry of the jobs that are still
 * pending, found by any of their tags (a message's jobs carry the message id as a tag), and the
 * progress last reported for an attachment.
 */
class MixinJobManager(configuration: Configuration) : JobManager(configuration) {
    init {
        addCallback(
            object : JobManagerCallbackAdapter() {
                override fun onDone(job: Job) {
                    unregister(job)
                }

                override fun onJobCancelled(job: Job, byCancelRequest: Boolean, throwable: Throwable?) {
                    unregister(job)
                }
            },
        )
    }

    override fun addJob(job: Job) {
        register(job)
        super.addJob(job)
    }

    override fun addJobInBackground(job: Job) {
        register(job)
        super.addJobInBackground(job)
    }

    /** Queues the job without waiting for the queue to store it. */
    fun enqueue(job: Job) {
        addJobInBackground(job)
    }

    companion object {
        private val pendingJobs = ConcurrentHashMap<String, Job>()
        private val attachmentProgress = ConcurrentHashMap<String, Float>()

        private fun register(job: Job) {
            pendingJobs[job.id] = job
            job.tags?.forEach { pendingJobs[it] = job }
        }

        private fun unregister(job: Job) {
            // A persisted job comes back from the queue as a copy: it is matched by its id.
            pendingJobs.remove(job.id)
            job.tags?.forEach {
                pendingJobs.computeIfPresent(it) { _, queued -> queued.takeIf { it.id != job.id } }
                attachmentProgress.remove(it)
            }
        }

        /** The pending job with this id or tag (e.g. a message id), or null when none is queued. */
        @JvmStatic
        fun findJob(id: String?): Job? = id?.let { pendingJobs[it] }

        /** The progress (0..1) last reported for the attachment of this message, null if none. */
        @JvmStatic
        fun attachmentProgress(messageId: String?): Float? = messageId?.let { attachmentProgress[it] }
    }
}
