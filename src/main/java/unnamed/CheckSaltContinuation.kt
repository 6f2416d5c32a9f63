/*
 * Keeps the suspended state of a checkSalt call on tip. On resume it stores the result, sets the
 * label's top bit, and calls checkSalt again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class CheckSaltContinuation(
    val tip: SafeImportSource,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion) {
    var spill0: Any? = null
    var spill1: Any? = null
    var spill2: Any? = null
    var spill3: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return tip.checkSalt(null, null, null, this)
    }
}
