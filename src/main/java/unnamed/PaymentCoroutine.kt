/*
 * Runs one of ten suspend bodies chosen by caseId. It casts the untyped receiver and state fields,
 * and for cases 0 and 1 the call argument, to the types that case expects. Cases 7 and 8 query the
 * pay client held by SessionHelper and wrap the outcome in a Result, turning SDK exceptions into
 * PaymentError values through the two mapping functions. The other cases delegate to stores,
 * finish deferreds, collect a flow or wait on a job's states, and their finally blocks run cleanup
 * even on failure or cancellation. Each instance is fixed to one case, and fields holding other
 * types fail with ClassCastException on invoke.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import uniffi.yttrium_wcpay.GetPaymentOptionsException
import uniffi.yttrium_wcpay.GetPaymentRequestException

/**
 * Any caseId outside 0 through 8 falls to the view-tag case, so receiver must then be a ViewJob
 * and state a View.
 */
class PaymentCoroutine(
    private val caseId: Byte,
    private val receiver: Any?,
    private val state: Any?,
) : suspend (Any?) -> Any? {

    // caseId selects the body to run; cases 0 and 1 take their input from the call argument
    override suspend fun invoke(p1: Any?): Any? =
        when (caseId.toInt()) {
            0 -> runShutdownFunction(p1 as FunctionInput, state as SuspendFunction)
            1 -> runForwardingStore(p1 as StoreInput, state as ForwardingStore)
            2 -> runShutdownTask(receiver as ShutdownTask, state as SuspendFunction)
            3 -> runNodeFactory(receiver as ForwardingStore)
            4 -> runDeferredCopy(receiver as suspend () -> Deferred<Any?>, state as CompletableDeferred<Any?>)
            5 -> runDeferredList(receiver as DeferredBatch, state as ArrayList<CompletableDeferred<Any?>>)
            6 -> runFlowCollect(receiver as Flow<Any?>, state as FlowSink)
            7 -> runPaymentOptions(receiver as String, state as List<String>)
            8 -> runPaymentRequest(receiver as String, state as String)
            else -> runViewTag(receiver as ViewJob, state as View)
        }

    private suspend fun runShutdownFunction(i: FunctionInput, s: SuspendFunction): Any? = s.process(i)

    private suspend fun runForwardingStore(i: StoreInput, s: ForwardingStore): Any? = s.process(i)

    /**
     * The callback i runs in finally, so it fires whether loadAll returns, throws or is cancelled,
     * and any exception still propagates afterwards.
     */
    private suspend fun runShutdownTask(i: ShutdownTask, s: SuspendFunction) {
        try {
            s.loadAll()
        } finally {
            i()
        }
    }

    private suspend fun runNodeFactory(i: ForwardingStore) {
        i.loadAll()
    }

    /**
     * The supplier is invoked on every run, so each call obtains its own Deferred before linking
     * it to s.
     */
    private suspend fun runDeferredCopy(i: suspend () -> Deferred<Any?>, s: CompletableDeferred<Any?>) {
        i.invoke().forwardTo(s)
    }

    // Each produced deferred completes the target at the same position
    private suspend fun runDeferredList(i: DeferredBatch, s: ArrayList<CompletableDeferred<Any?>>) {
        (i.invoke() as Iterable<Deferred<Any?>>).forEachIndexed { index, element ->
            element.forwardTo(s.get(index))
        }
    }

    /**
     * Suspends until the flow completes, passing each emitted value to a SinkCollector built
     * around s; an exception from the flow ends collection and propagates.
     */
    private suspend fun runFlowCollect(i: Flow<Any?>, s: FlowSink) {
        val p = SinkCollector(22, s)
        i.collect(p)
    }

    /**
     * SDK and other exceptions come back as Result.failure rather than being thrown, and a null
     * exception message becomes "Unknown error".
     */
    private suspend fun runPaymentOptions(i: String, s: List<String>): Result<Any?> {
        // A null client short-circuits before any network call.
        val payImpl = SessionHelper.walletConnectPay
            ?: return Result.failure(IllegalStateException(
                "WalletConnectPay not initialized. Call initialize() first."
            ))
        // The SDK exception is caught before Exception so it maps to a typed error rather than the
        // generic internal one.
        val result = try {
            payImpl.getPaymentOptions(i, s, true)
        } catch (err: GetPaymentOptionsException) {
            return Result.failure(mapPaymentOptionsError(err))
        } catch (err: Exception) {
            return Result.failure(PaymentInternalError(err.message ?: "Unknown error"))
        }
        // Conversion has its own try so an error while building the result also becomes a failure
        // instead of escaping.
        return try {
            Result.success(result.toPaymentOptions())
        } catch (err: GetPaymentOptionsException) {
            Result.failure(mapPaymentOptionsError(err))
        } catch (err: Exception) {
            Result.failure(PaymentInternalError(err.message ?: "Unknown error"))
        }
    }

    /**
     * The when covers every listed SDK exception subclass. Http, ConnectionFailed, NoConnection,
     * RequestTimeout and RateLimited share PaymentNetworkError, and each error keeps e.v1 as its
     * payload.
     */
    private fun mapPaymentOptionsError(e: GetPaymentOptionsException): PaymentError =
        when (e) {
            is GetPaymentOptionsException.PaymentExpired -> PaymentExpiredError(e.v1)
            is GetPaymentOptionsException.PaymentNotFound -> PaymentNotFoundError(e.v1)
            is GetPaymentOptionsException.InvalidRequest -> InvalidRequestError(e.v1)
            is GetPaymentOptionsException.OptionNotFound -> OptionNotFoundError(e.v1)
            is GetPaymentOptionsException.PaymentNotReady -> PaymentNotReadyError(e.v1)
            is GetPaymentOptionsException.InvalidAccount -> InvalidAccountError(e.v1)
            is GetPaymentOptionsException.Http -> PaymentNetworkError(e.v1)
            is GetPaymentOptionsException.InternalException -> PaymentInternalError(e.v1)
            is GetPaymentOptionsException.ConnectionFailed -> PaymentNetworkError(e.v1)
            is GetPaymentOptionsException.NoConnection -> PaymentNetworkError(e.v1)
            is GetPaymentOptionsException.RequestTimeout -> PaymentNetworkError(e.v1)
            is GetPaymentOptionsException.RateLimited -> PaymentNetworkError(e.v1)
        }

    /**
     * Same shape as runPaymentOptions, but generic exceptions map to ActionInternalError and
     * success holds a list of actions.
     */
    private suspend fun runPaymentRequest(i: String, s: String): Result<Any?> {
        val payImpl = SessionHelper.walletConnectPay
            ?: return Result.failure(IllegalStateException(
                "WalletConnectPay not initialized. Call initialize() first."
            ))
        val result = try {
            payImpl.getRequiredPaymentActions(i, s)
        } catch (err: GetPaymentRequestException) {
            return Result.failure(mapPaymentRequestError(err))
        } catch (err: Exception) {
            return Result.failure(ActionInternalError(err.message ?: "Unknown error"))
        }
        return try {
            Result.success(
                result.map { action ->
                    val walletRpc = action.walletRpc
                    // Each action is rebuilt from its wallet RPC chain id, method and params, and
                    // map keeps the SDK's order.
                    WalletRpcPaymentAction(WalletRpcCall(walletRpc.chainId, walletRpc.method, walletRpc.params))
                }
            )
        } catch (err: GetPaymentRequestException) {
            Result.failure(mapPaymentRequestError(err))
        } catch (err: Exception) {
            Result.failure(ActionInternalError(err.message ?: "Unknown error"))
        }
    }

    /**
     * FetchException alone gets FetchError, while the five transport-level variants all become
     * ActionNetworkError.
     */
    private fun mapPaymentRequestError(e: GetPaymentRequestException): PaymentError =
        when (e) {
            is GetPaymentRequestException.OptionNotFound -> ActionOptionNotFoundError(e.v1)
            is GetPaymentRequestException.PaymentNotFound -> ActionPaymentNotFoundError(e.v1)
            is GetPaymentRequestException.InvalidAccount -> ActionInvalidAccountError(e.v1)
            is GetPaymentRequestException.Http -> ActionNetworkError(e.v1)
            is GetPaymentRequestException.FetchException -> FetchError(e.v1)
            is GetPaymentRequestException.InternalException -> ActionInternalError(e.v1)
            is GetPaymentRequestException.ConnectionFailed -> ActionNetworkError(e.v1)
            is GetPaymentRequestException.NoConnection -> ActionNetworkError(e.v1)
            is GetPaymentRequestException.RequestTimeout -> ActionNetworkError(e.v1)
            is GetPaymentRequestException.RateLimited -> ActionNetworkError(e.v1)
        }

    private suspend fun runViewTag(i: ViewJob, s: View) {
        try {
            // Suspends until states emits a value the predicate accepts; if the flow ends without
            // a match, first throws NoSuchElementException and the finally block still runs.
            i.states.first(StatePredicate(2, null, 6))
        } finally {
            // Clear the view's tag only while it still points at this job
            if (s.getJobTag() === i) s.setTag(2131361975, null)
        }
    }
}
