/*
 * Holds resumption state for a suspended tip.getEncryptedSalt call: on resume it stores the
 * result, sets the top bit of label and calls getEncryptedSalt again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class EncryptedSaltContinuation(
    val tip: Tip,
    completion: Continuation<in EncryptedSaltContinuation>?
) : ContinuationBase(completion) {
    var firstSaved: Any? = null
    var secondSaved: Any? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        this.result = o
        this.label = label or Int.MIN_VALUE
        return tip.getEncryptedSalt(null, this)
    }
}
