/*
 * Resumable frame for BotPublicKey.get: each resume stores the result, sets label's top bit, and
 * calls get again with this frame.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class BotPublicKeyGetContinuation(
    private val owner: BotPublicKey,
    completion: Continuation<*>?
) : ContinuationFrame(completion) {
  var label: Int = 0
  var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return owner.get(this, null, false)
  }
}
