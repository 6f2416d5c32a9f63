/*
 * Saves a search into the recent-searches list stored in preferences. It then publishes the same
 * trimmed list through repository.recentSearches.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Moves [searchItem] to the front of the stored recent searches, keeping at most six entries.
 */
class RecentSearchSaver2(
    val repository: SearchRepository,
    val preferences: SharedPreferences,
    val searchItem: SearchItem,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    internal var label: Int = 0

    /**
     * The value argument is ignored; only the three captured fields are copied into the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RecentSearchSaver2(this.repository, this.preferences, this.searchItem, completion)
    }

    override fun invoke(it: CoroutineScope, completion: Continuation<*>): Any? {
        return (create(it, completion)
        as RecentSearchSaver2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            CoroutineResults.throwOnFailure(result)
            val recentSearches: MutableList<SearchItem> = SearchRepository.getRecentSearches(this.preferences).toMutableList()
            // Entries accepted by the matcher built from repository and searchItem are removed
            // before the insert. A matching older entry is therefore not left behind next to the
            // new one.
            recentSearches.removeIf(PredicateAdapter(RecentSearchMatcher(this.repository, this.searchItem), 4))
            recentSearches.add(0, this.searchItem)
            // Example: with stored A to F, saving G gives seven items, and take(6) drops F. If the
            // matcher accepts C and C is saved, the list stays six long with C first.
            val trimmed: List<SearchItem> = recentSearches.take(6)
            // Preferences are written before the in-memory value is set. The stored JSON and the
            // published list are the same trimmed list.
            com.appsflyer.internal.i.b(this.preferences, "pref_recent_search", ImageCodecs.registry.toJson(trimmed))
            this.repository.recentSearches.value = trimmed
            return Unit
        }
        Logger3.warn("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
