package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Drops the stored markets not updated for a week that the user has not favoured, and the price
 * histories not updated for a week. Home's start-up queues it.
 */
class CleanupMarketJob : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        val before = Instant.now().minus(7, ChronoUnit.DAYS).toString()
        val db = database.openHelper.writableDatabase
        db.execSQL(
            "DELETE FROM markets WHERE updated_at < ? AND coin_id NOT IN (SELECT coin_id FROM market_favored WHERE is_favored = 1)",
            arrayOf<Any>(before),
        )
        db.execSQL("DELETE FROM history_prices WHERE updated_at < ?", arrayOf<Any>(before))
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanupMarketJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
