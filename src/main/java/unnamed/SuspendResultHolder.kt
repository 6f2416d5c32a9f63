/*
 * A Continuation<Unit> with an empty context. On resume it clears delegate and stores the Result
 * in state. This class never writes owner or result itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class SuspendResultHolder : AbstractDefaults(), Continuation<Unit>
{
    @JvmField
    public var owner: TokenReaderLambda? = null
    @JvmField
    public var result: Unit? = null
    @JvmField
    public var delegate: Continuation<Any?>? = null
    @JvmField
    public var state: Any? = null

    public override val context: CoroutineContext
        get() = EmptyCoroutineContext

    public override fun resumeWith(result: Result<Unit>) {
        delegate = null
        // state keeps the Result wrapper itself, so a failure is stored here too and is not
        // rethrown.
        state = result
    }
}
