/*
 * Fetches token information for the item's token key and the source's address from the
 * repository's remote token service, as a suspend-lambda state machine. Label 0 builds the request
 * and calls the service; if that call suspends, a later resume enters with label 1 carrying the
 * response. A failure from the call or on resume, or a response that is not a TokenResponse,
 * yields null.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.db.web3.vo.Web3TokenItem

public class WalletTokenSyncCoroutine(
    @JvmField val repository: Web3Repository,
    @JvmField val item: Web3TokenItem,
    @JvmField val source: WalletAccount,
    continuation: SuspendContinuation
) : CoroutineLambda(2, continuation),
    Function2<CoroutineScope, SuspendContinuation, Any?> {

    @JvmField
    var scope: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Returns a fresh instance with the same captured values and the given completion, so each
     * invoke starts at label 0.
     */
    public override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val item = this.item
        val source = this.source
        val copy = WalletTokenSyncCoroutine(repository = this.repository, item = item, source = source, continuation = completion)
        copy.scope = value
        return copy
    }

    public override fun invoke(value: CoroutineScope, completion: SuspendContinuation): Any? {
        return (create(value = value, completion = completion) as WalletTokenSyncCoroutine).invokeSuspend(result = Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        var failure: Throwable? = null
        var response: Any? = null
        if (label != 0) {
            // Only label 1 is valid on resume.
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // A failed resume result becomes the failure, so the coroutine returns null for
                // it.
                CoroutineResults.throwOnFailure(result)
                response = result
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // On the first run this check sits outside the try, so a failed initial result
            // propagates.
            CoroutineResults.throwOnFailure(result)
            val repository = this.repository
            val item = this.item
            val source = this.source
            try {
                val request = TokenRequest(item.tokenKey, source.address, null, null, null, null)
                this.scope = null
                // The label is set before the call so that resuming after suspension takes the
                // label-1 branch.
                this.label = 1
                response = repository.tokenService.remote.getTokenInfo(request, this)
                if (response === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // a failed request yields null instead of an error
        val outcome: Any? = if (failure == null) {
            try {
                response as TokenResponse?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else {
            ResultFailure(failure)
        }
        return if (outcome !is ResultFailure) outcome else null
    }
}
