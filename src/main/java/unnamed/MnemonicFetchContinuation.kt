/*
 * A resumable frame for Tip.getMnemonicOrFetchFromSafe. L$0 to L$2 hold values kept across
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of label and re-enters
 * that method with this frame and two null arguments.
 */
package unnamed

import unnamed.ContinuationBase as ContinuationImpl

@DebugMetadata(
    c = "one.mixin.android.tip.Tip",
    f = "Tip.kt",
    l = 278,
    m = "getMnemonicOrFetchFromSafe",
    v = 2
)
internal class MnemonicFetchContinuation(
    @JvmField val tip: Tip,
    completion: Continuation<*>?
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return tip.getMnemonicOrFetchFromSafe(this, null, null)
    }
}
