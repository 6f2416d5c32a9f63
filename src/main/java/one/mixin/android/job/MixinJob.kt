package one.mixin.android.job

import com.birbit.android.jobqueue.Params

/**
 * A job that can be called off from outside the queue, even when its injection was skipped:
 * [cancel] marks it cancelled and the job's run checks [isCancel] to stop early.
 */
abstract class MixinJob(params: Params) : BaseJob(params) {
    @Volatile
    var isCancel = false

    open fun cancel() {
        isCancel = true
    }
}
