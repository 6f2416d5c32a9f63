/*
 * Suspending callable that forwards its argument, with the stored source and index, to
 * owner.collect.
 */
package unnamed

class CollectFlowTask(
    private val owner: BaseCursorQuery,
    private val source: ItemKey,
    private val index: Int,
) {
    suspend operator fun invoke(input: LaunchScope): Any? {
        return owner.collect(input, source, index)
    }
}
