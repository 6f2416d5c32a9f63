package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

/**
 * Drops the inline thumbnails (base64 `thumb_image`) of the media messages whose file is stored
 * (`media_status` DONE): the file itself shows from then on. Run once by home's start-up.
 */
class CleanupThumbJob : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        database.openHelper.writableDatabase.execSQL(
            "UPDATE messages SET thumb_image = NULL WHERE thumb_image IS NOT NULL AND media_status = ? AND media_url IS NOT NULL",
            arrayOf<Any>("DONE"),
        )
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanupThumbJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
