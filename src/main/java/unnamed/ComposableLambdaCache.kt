/*
 * Keeps one ComposableLambdaEntry per value, checked against key and extra. getOrCreateLambda
 * returns the entry's TrackedComposableLambda, building it on first request and storing it back.
 * findValue answers with the cached entry's extra or, for uncached values, a lookup in the table
 * that pageFactory produces.
 */
package unnamed

class ComposableLambdaCache(
    val stateStore: StateStore,
    val pageFactory: ItemTableSource,
) {
    val cache = Cache2()

    // Reuses the cached entry while key and extra are unchanged, otherwise stores a new one.
    fun getOrCreateLambda(key: Int, value: Any, extra: Any?): Function2<*, *, *> {
        val cached = cache.get(value) as ComposableLambdaEntry?
        if (cached != null && cached.key == key && cached.extra == extra) {
            val existing = cached.lambda
            if (existing == null) {
                val composable = TrackedComposableLambda(818252804, true, o88(cached.owner, cached, 5)).also { cached.lambda = it }
                return composable
            }
            return existing
        }
        // Replaces any entry stored for value, so a changed key or extra drops the old lambda
        // along with it.
        val created = ComposableLambdaEntry(this, key, value, extra)
        cache.set(value, created)
        val existing = created.lambda
        if (existing == null) {
            val composable = TrackedComposableLambda(818252804, true, o88(this, created, 5)).also { created.lambda = it }
            return composable
        }
        return existing
    }

    fun findValue(value: Any?): Any? {
        if (value == null) return null
        val cached = cache.get(value) as ComposableLambdaEntry?
        if (cached != null) return cached.extra
        val table = pageFactory.invoke() as ItemTable
        val index = table.indexOf(value)
        // An index of -1 means absent and yields null, the same result as a null value.
        return if (index != -1) table.valueAt(index) else null
    }
}
