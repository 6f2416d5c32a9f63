package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem

/**
 * Home search's view model: the account's tokens, friends and chats that match the typed text
 * (SearchQueries over the main database) and the chats whose stored texts hold its words
 * (FtsHelper.search over the full-text index).
 */
class SearchRepository(application: Application) : AndroidViewModel(application) {
    private val database get() = MixinDatabase.getDatabase(getApplication())

    suspend fun fuzzySearchAsset(query: String): List<TokenItem> =
        escape(query).let { SearchQueries.searchAssets(it, it, database, null) }

    /** The friends found by name, identity number or phone, then the bots among the friends. */
    suspend fun fuzzySearchUser(query: String): List<User> = escape(query).let {
        (SearchQueries.searchUsersByPhone(it, it, it, Session.getAccountId(), database, null) +
            SearchQueries.searchFriends(it, it, Session.getAccountId(), database, null)).distinctBy { user -> user.userId }
    }

    suspend fun fuzzySearchChat(query: String): List<ConversationSearchResult> =
        SearchQueries.searchConversations(escape(query), database, null)

    /** The chats with stored texts holding every word of the query (at most [limit] chats), each with its count of such texts, newest first. */
    suspend fun fuzzySearchMessage(query: String, limit: Int): List<SearchMessageArgs> = withContext(Dispatchers.IO) {
        FtsHelper.searchConversations(FtsDatabase.getDatabase(getApplication()), query, limit).mapNotNull { (conversationId, count) ->
            val c = database.conversationDao().getConversationSummary(conversationId) ?: return@mapNotNull null
            if (c.category == "CONTACT") {
                SearchMessageArgs(conversationId, c.category, null, count, c.name, null, c.ownerIdentityNumber, c.ownerId, c.avatarUrl, null, c.ownerVerified == true, null)
            } else {
                SearchMessageArgs(conversationId, c.category, c.groupName, count, "", null, null, null, null, c.groupIconUrl, false, null)
            }
        }
    }

    companion object {
        /** The query's literal % _ and \ escaped, as the queries' ESCAPE '\' patterns expect. */
        fun escape(query: String) = query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
    }
}
