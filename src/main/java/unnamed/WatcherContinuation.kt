/*
 * Resumes identity.getWatcher after a suspension and stores the resumed value in result.
 */
package unnamed

import kotlin.coroutines.Continuation
import one.mixin.android.tip.exception.TipNullException

@CoroutineDebugInfo(c = "one.mixin.android.tip.Identity", f = "Identity.kt", l = [28], m = "getWatcher", v = 2)
internal class WatcherContinuation(
    @JvmField val identity: IdentityManager,
    completion: Continuation<*>?,
) : ContinuationBase(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @Throws(TipNullException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume throws here, and the continuation fails with it.
        this.result = result.getOrThrow()
        // ORs in the sign bit, so label 0 becomes Int.MIN_VALUE (-2147483648), before this object
        // is handed back to getWatcher along with the stored result.
        label = label or Int.MIN_VALUE
        return identity.getWatcher(this)
    }
}
