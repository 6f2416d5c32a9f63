package unnamed

import java.time.Instant
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.vo.Message

/**
 * The full-text index of the account's messages: a text message is indexed when it is stored
 * (sent or received), its index rows go when it is deleted (MessageDeleter), and searches match
 * the index's words (a Han, kana or Hangul letter is a word of its own, [spaced]).
 */
object FtsHelper {
    /** Indexes a stored text message (a `*_TEXT` category with content); others are not indexed. */
    suspend fun insertFts(ftsDatabase: FtsDatabase, message: Message) {
        val content = message.content
        if (!message.category.endsWith("_TEXT") || content.isNullOrBlank()) return
        val createdAt = runCatching { Instant.parse(message.createdAt).toEpochMilli() }.getOrDefault(0L)
        indexMessage(ftsDatabase, message.id, message.conversationId, message.category, content, message.userId, createdAt)
    }

    /** Removes the index rows of the messages of these ids. */
    fun deleteIndex(ftsDatabase: FtsDatabase, messageIds: List<*>) {
        ftsDatabase.messageMetaDao().deleteByMessageIds(messageIds.map { it.toString() })
    }

    /**
     * The ids of the messages (of [conversationId], or all) with every word of [query] in their
     * text (a word matches as a prefix), newest first. A typed word of no letter or digit (e.g.
     * "&") is no word of the index, so it is left out, not matched; a quote in a word parts it, as
     * the index parts the text.
     */
    fun search(ftsDatabase: FtsDatabase, query: String, conversationId: String?, limit: Int): List<String> {
        val match = match(query)
        if (match.isEmpty()) return emptyList()
        return ftsDatabase.messageMetaDao().search(match, conversationId, limit)
    }

    /** The conversations with messages matching [query] as [search] matches them, each with its count of them, newest first (at most [limit]). */
    fun searchConversations(ftsDatabase: FtsDatabase, query: String, limit: Int): List<Pair<String, Int>> {
        val match = match(query)
        if (match.isEmpty()) return emptyList()
        return ftsDatabase.messageMetaDao().searchConversations(match, limit)
    }

    private fun match(query: String) = query.trim().split(Regex("\\s+")).filter { word -> word.any { it.isLetterOrDigit() } }
        .joinToString(" ") { "\"" + spaced(it.replace("\"", " ")).trim() + "*\"" }

    /** The text with each Han, kana or Hangul letter a word of its own: such text has no spaces between its words, so its words are found inside it. */
    internal fun spaced(text: String) = text.map { if (it.isLetterOrDigit() && !it.isLetterOrDigitNonCjk()) " $it " else "$it" }.joinToString("")
}
