/*
 * Runs the stored suspend block on the stored MessageSource, returning its result.
 */
package unnamed

import one.mixin.android.vo.MessageSource

internal class SuspendBlockInvoker(
    private val block: suspend (MessageSource) -> Any?,
    private val source: MessageSource,
) {
    suspend fun invoke(): Any? {
        return block.invoke(source)
    }
}
