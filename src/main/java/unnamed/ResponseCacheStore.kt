/*
 * Keeps an insertion-ordered map from WorkGenerationalId keys to StartStopToken values.
 * getOrCreateEntry makes a token for a new id, removeEntryByKey drops one, and drainByName removes
 * and returns every token whose id has the given workSpecId. putCacheControl stores a one-item
 * list under the "cache-control" key in the same map. The input constructor copies each group into
 * a mutable list.
 */
package unnamed

import androidx.work.impl.StartStopToken as EventItem
import androidx.work.impl.model.WorkGenerationalId as WorkRunKey

class ResponseCacheStore {

    val entries: LinkedHashMap<Any?, Any?>

    fun removeEntryByKey(key: WorkRunKey) =
        entries.remove(key) as EventItem?

    fun drainByName(value: String): List<Any?> {
        // The filtered copy is built first, so the removals below do not change entries while they
        // are iterated.
        val map =
            entries.filterKeys { (it as WorkRunKey).workSpecId == value }
        for (key in map.keys) {
            entries.remove(key)
        }
        return map.values.toList()
    }

    fun putCacheControl(dailyGasFeePerCU: String) {
        entries["Cache-Control".lowercase()] =
            arrayListOf(dailyGasFeePerCU)
    }

    fun getOrCreateEntry(cachedImageKey: WorkRunKey) =
        entries.getOrPut(cachedImageKey) {
            EventItem(cachedImageKey)
        } as EventItem

    constructor() {
        entries = linkedMapOf()
    }

    constructor(
        input: CacheEntryInput
    ) {
        val map = input.groups
            .mapValues { (_, value) ->
                (value as Collection<*>).toMutableList()
            }
        entries = LinkedHashMap<Any?, Any?>(
            map
        )
    }
}
