package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import unnamed.CircleConversation

/**
 * Fetches the account's circles and stores them in `circles`, and each circle's conversations in
 * `circle_conversations`; a circle's conversation the app has not stored is fetched
 * (RefreshConversationJob, fromCircle). Home's start-up queues it once per install.
 */
class RefreshCircleJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().persist().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = circleService.getCircles()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val db = database.openHelper.writableDatabase
        response.data?.forEach { c ->
            db.execSQL(
                "INSERT OR IGNORE INTO circles(circle_id, name, created_at, ordered_at) VALUES (?, ?, ?, ?)",
                arrayOf(c.get("circle_id").asString, c.get("name").asString, c.get("created_at").asString, c.get("ordered_at")?.takeUnless { it.isJsonNull }?.asString),
            )
            // A stored circle keeps its ordered_at: the order given on the circles page is this device's own.
            db.execSQL("UPDATE circles SET name = ?, created_at = ? WHERE circle_id = ?", arrayOf(c.get("name").asString, c.get("created_at").asString, c.get("circle_id").asString))
            refreshConversations(c.get("circle_id").asString)
        }
    }

    private suspend fun refreshConversations(circleId: String) {
        val response = circleService.getCircleConversations(circleId)
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val rows = response.data.orEmpty().map { CircleConversation.fromJson(it) }
        circleConversationDao.insertList(rows)
        rows.forEach {
            if (conversationDao.getConversation(it.conversationId) == null) {
                jobManager.addJobInBackground(RefreshConversationJob(it.conversationId, true))
            }
        }
    }

    companion object {
        const val GROUP = "RefreshCircleJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
