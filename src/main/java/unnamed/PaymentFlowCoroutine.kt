/*
 * Runs one of nine suspend bodies, picked by the variant byte: an input-method session, text-field
 * snapshot collection, bringing the cursor into view, a gesture runner, a recomposer run loop, two
 * pointer-gesture loops, a drag-scroll dispatch loop and a payment confirmation. invoke calls
 * create to copy the captured arguments into a fresh instance, then starts it through
 * invokeSuspend with a successful Unit result. Each body makes its suspending call through
 * callSuspending, which passes this instance as the continuation, so a resumption re-enters
 * invokeSuspend. The resumed flag tells the body whether this is the first entry or that
 * resumption. Variants 4 and 7 also reuse receiver and firstArg to keep their local state across a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import uniffi.yttrium_wcpay.CollectDataFieldResult
import uniffi.yttrium_wcpay.ConfirmPaymentException
import uniffi.yttrium_wcpay.ConfirmPaymentResultResponse
import uniffi.yttrium_wcpay.PayException
import uniffi.yttrium_wcpay.WalletConnectPay

/**
 * Suspend lambda shared by several call sites; [variant] selects the body that runs.
 */
internal class PaymentFlowCoroutine(
    receiver: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, completion: Continuation<*>?,
    private val variant: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * False on first entry. Each body sets it to true just before its suspending call, so that a
     * resumption takes the branch that only reads the result and finishes.
     */
    private var resumed: Boolean = false
    /**
     * Set by create to invoke's first argument for variants 0 and 4 to 7. Variant 4 later stores
     * its Job here and variant 7 its scroll scope, so both survive a suspension.
     */
    private var receiver: Any? = receiver
    /**
     * Variant 4 stores its ObserverRegistration here before suspending, and variant 7 stores the
     * ValueRef that receives the next drag event.
     */
    private var firstArg: Any? = firstArg
    private val secondArg: Any? = secondArg
    private val thirdArg: Any? = thirdArg
    private val fourthArg: Any? = fourthArg

    /**
     * create uses this form for variants 4 and 7, where receiver and firstArg start out null.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, completion: Continuation<*>?, variant: Byte) :
        this(null, null, secondArg, thirdArg, fourthArg, completion, variant)

    /**
     * create uses this form for variants 0, 5 and 6, which keep firstArg but take their receiver
     * from invoke.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, completion: Continuation<*>?, variant: Byte) :
        this(null, firstArg, secondArg, thirdArg, fourthArg, completion, variant)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            // On every exception, thrown either before the suspension or at resumption, the input
            // session clears state.activeConnection and rethrows.
            0 -> {
                val host = firstArg as InputSessionHost
                val state = thirdArg as InputSessionState
                if (resumed) {
                    try {
                        result.getOrThrow()
                        // A normal resumption is not an accepted outcome here:
                        // NothingReturnedException is thrown, the catch clears the connection and
                        // the exception propagates.
                        throw NothingReturnedException(0)
                    } catch (t: Throwable) {
                        state.activeConnection = null
                        throw t
                    }
                }
                result.getOrThrow()
                val scope = receiver as CoroutineScope
                val holder = Holder2(host.view)
                val receiverScope = InputConnectionHolder(
                    host.view,
                    DensityConverterHolder(fourthArg as DensityConverter),
                    holder
                )
                // The ScrollTask is launched as a child of the receiver scope, so it is cancelled
                // together with this session.
                if (InputFeatureFlags.enabled) {
                    scope.launch(block = ScrollTask(state, holder, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                val callback = secondArg as InputConnectionCallback?
                callback?.invoke(receiverScope)
                // The connection is published before the input method starts, and any failure at
                // start or at resumption sets it back to null.
                state.activeConnection = receiverScope
                try {
                    resumed = true
                    callSuspending { host.startInputMethod(receiverScope) }
                    // COROUTINE_SUSPENDED is returned whatever startInputMethod returned, so this
                    // body only ends by throwing.
                    return COROUTINE_SUSPENDED
                } catch (t: Throwable) {
                    state.activeConnection = null
                    throw t
                }
            }
            // InputSessions.release(session) is called on each exit path: normal completion, an
            // exception while setting up or collecting, and a failed resumption.
            1 -> {
                val session = receiver as TextFieldSession
                if (resumed) {
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        InputSessions.release(session)
                        throw t
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val source = firstArg as InputSnapshotSource
                        val flow = SnapshotFlows.fromReader(SnapshotReader(source, 23))
                        val collector = InputStateCollector(
                            session,
                            secondArg as TextInputAdapter,
                            thirdArg as TextValueHolder,
                            fourthArg as ImeOptionsHolder,
                            0
                        )
                        resumed = true
                        // If collect returns without suspending, control falls through to the
                        // release below, the same as after a successful resumption.
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (t: Throwable) {
                        InputSessions.release(session)
                        throw t
                    }
                }
                InputSessions.release(session)
                return Unit
            }
            // Finds the cursor rectangle at the larger end of the selection, translated through
            // the offset mapping, and asks the requester to scroll it into view.
            2 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = receiver as ViewportRequester
                    val fieldValue = firstArg as EditorValue
                    val delegate = (secondArg as TextFieldSession).textDelegate
                    val layout = (thirdArg as LayoutResultHolder).value
                    val mapping = fourthArg as OffsetTranslator
                    resumed = true
                    val offset = mapping.toTransformed(TextRanges.max(fieldValue.selection))
                    // For a text of length 5, offset 2 gives cursorRect(2), and offset 5 is past
                    // the last character, so cursorRect(4) is used. Only an offset of 0 in empty
                    // text falls through to a 1-wide rectangle at the origin.
                    val rect = if (offset < layout.input.annotatedText.text.length)
                        layout.cursorRect(offset)
                    else if (offset != 0)
                        layout.cursorRect(offset - 1)
                    else {
                        val size = TextSizes.computeDefaultSize(
                            delegate.style as TextStyleData,
                            delegate.density as DensityInfo,
                            delegate.fontResolver as FontResolver
                        )
                        // The low 32 bits of the packed size hold the height.
                        CursorRect(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (callSuspending { requester.bringIntoView(rect) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The value of runner.run(), including COROUTINE_SUSPENDED, is returned directly, and
            // the resumed value is returned unchanged.
            3 -> {
                if (resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = receiver as PointerScope
                // Whether fourthArg is non-null is passed in as the runner's final flag.
                val runner = GestureRunner(
                    scope,
                    (firstArg as GestureConfig).settings.value,
                    0,
                    scope,
                    secondArg as GestureState,
                    thirdArg as ServiceRegistry,
                    fourthArg != null
                )
                resumed = true
                return callSuspending { runner.run() }
            }
            // Claims the recomposer for this job and registers it globally as running. It then
            // invalidates every known composition and runs RecomposeTask inside coroutineScope.
            // releaseRunner undoes the claim on every exit path.
            4 -> {
                val recomposer = secondArg as RecompositionController
                val handle: ObserverRegistration
                val job: Job
                if (!resumed) {
                    result.getOrThrow()
                    // This Job is later compared by identity in releaseRunner, so only this run
                    // clears runnerJob.
                    job = (receiver as CoroutineScope).coroutineContext.job
                    synchronized(recomposer.stateLock) {
                        val throwable = recomposer.closeCause
                        if (throwable != null) throw throwable
                        // Any phase that compares at or below ShuttingDown is rejected before
                        // runnerJob is claimed.
                        if ((recomposer.state.value as RecomposerPhase).compareTo(RecomposerPhase.ShuttingDown) <= 0) throw IllegalStateException(
                            "Recomposer shut down"
                        )
                        if (recomposer.runnerJob != null) throw IllegalStateException("Recomposer already running")
                        recomposer.runnerJob = job
                        // deriveStateLocked must return null while the lock is held; a non-null
                        // value goes to RuntimeChecks.illegalState.
                        if (recomposer.deriveStateLocked() != null) RuntimeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
                    }
                    val observer = ApplyObserver(17, recomposer)
                    // SnapshotGlobals.advance runs with the empty action before the observer is
                    // registered.
                    SnapshotGlobals.advance(SnapshotGlobals.emptyAction)
                    synchronized(SnapshotGlobals.lock) {
                        // A new collection holding the extra observer is built and assigned while
                        // SnapshotGlobals.lock is held, so the old collection is replaced rather
                        // than changed in place.
                        SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + observer
                    }
                    handle = ObserverRegistration(observer, 2)
                    val info = recomposer.info
                    // Appends this recomposer to the shared ordered set of running recomposers.
                    var current: PersistentLinkedSet
                    var updated: PersistentLinkedSet
                    // This is a compare-and-set loop. If info is already in the set, updated is
                    // the same object and the loop exits without writing. Otherwise it retries
                    // until the swap succeeds. From an empty set, info becomes both first and
                    // last, with links (end, end). From the set {A}, A's next link becomes info,
                    // info gets links (A, end), and last becomes info.
                    do {
                        val running = RecompositionController.runningRecomposers
                        current = running.value as PersistentLinkedSet
                        val end = ChainEnd.marker
                        val map = current.hashMap
                        updated = if (map.containsKey(info)) {
                            current
                        } else if (current.isEmpty()) {
                            PersistentLinkedSet(info, info, map.put(info, LinkPair(end, end)))
                        } else {
                            val last = current.lastElement
                            val lastLinks = map.get(last)!! as LinkPair
                            PersistentLinkedSet(
                                current.firstElement,
                                info,
                                map.put(last, LinkPair(lastLinks.previous, info)).put(info, LinkPair(last, end))
                            )
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    val outcome = try {
                        // A copy of the known compositions is taken under stateLock, and the
                        // invalidation below walks the copy without holding the lock.
                        val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositionsCopy() }
                        val size = compositions.size
                        for (index in 0 until size) {
                            // Every slot that holds a RecomposeScopeEntry with an owner is
                            // invalidated, so the run loop starts by recomposing all of them.
                            for (slot in (compositions[index] as CompositionNode).slotTable.slots) {
                                val scope = slot as? RecomposeScopeEntry
                                if (scope != null) {
                                    scope.owner?.invalidate(scope, null)
                                }
                            }
                        }
                        val task = RecomposeTask(thirdArg as RecomposeBlock, fourthArg as FrameClockSource, null, 26)
                            as suspend CoroutineScope.() -> Any?
                        receiver = job
                        firstArg = handle
                        resumed = true
                        callSuspending { coroutineScope(task) }
                    } catch (t: Throwable) {
                        releaseRunner(recomposer, handle, job)
                        throw t
                    }
                    // A synchronous result falls through to the releaseRunner call below, as a
                    // successful resumption does.
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    handle = firstArg as ObserverRegistration
                    job = receiver as Job
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        releaseRunner(recomposer, handle, job)
                        throw t
                    }
                }
                releaseRunner(recomposer, handle, job)
                return Unit
            }
            // Runs GestureDetectionLoop for each pointer event through PointerGestures.awaitEach.
            // A resumption only rethrows any failure and then completes.
            5 -> {
                if (!resumed) {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val handler = firstArg as PointerInputHandler
                    val loop = GestureDetectionLoop(
                        scope,
                        secondArg as GestureHandler,
                        thirdArg as GestureEvents,
                        fourthArg as PointerTracker,
                        null
                    )
                    resumed = true
                    if (callSuspending { PointerGestures.awaitEach(handler, loop) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            6 -> {
                val handler = firstArg as PointerInputHandler
                if (!resumed) {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val tracker = PointerTracker(handler)
                    // The PointerTracker is built from this handler and shared with the tap loop.
                    // The two function arguments are passed through unchanged.
                    val loop = TapDetectionLoop(
                        scope,
                        tracker,
                        secondArg as Function1<Any?, Unit>,
                        thirdArg as PressHandler,
                        fourthArg as Function1<Any?, Unit>,
                        null
                    )
                    resumed = true
                    if (callSuspending { PointerGestures.awaitEach(handler, loop) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            // Each pass records the current drag delta in both velocity trackers, merges one more
            // event if one is queued, and dispatches the scroll. The loop stops on a final delta;
            // otherwise it suspends to receive the next event.
            7 -> {
                val logic = thirdArg as ScrollLogic
                val ref = fourthArg as ValueRef
                val node = secondArg as DragNode
                val scope: ScrollDispatchScope
                var target: ValueRef?
                var next: Any?
                if (resumed) {
                    // On resumption, the received event arrives in result and is written into the
                    // ref saved in firstArg.
                    target = firstArg as ValueRef
                    scope = receiver as ScrollDispatchScope
                    next = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as ScrollDispatchScope
                    target = null
                    next = null
                }
                while (true) {
                    // Record the received drag event, merging in one more if it is already queued.
                    if (target != null) {
                        target.value = next
                        val delta = ref.value as DragDelta
                        val tracker = node.velocityTracker as Holder2
                        val time = delta.timeMillis
                        // The delta is packed into a Long: the high 32 bits hold the bits of the x
                        // float and the low 32 bits hold the bits of the y float.
                        val packed = delta.delta
                        (tracker.xTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((packed shr 32).toInt()))
                        (tracker.yTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((packed and 0xffffffffL).toInt()))
                        // At most one queued event is merged per pass; its data points are added
                        // before the merge.
                        val pending = DragNode.pollEvent(node.dragEvents)
                        if (pending != null) {
                            val pendingTracker = node.velocityTracker as Holder2
                            val pendingTime = pending.timeMillis
                            val pendingPacked = pending.delta
                            (pendingTracker.xTracker as AxisVelocityTracker).addDataPoint(pendingTime, Float.fromBits((pendingPacked shr 32).toInt()))
                            (pendingTracker.yTracker as AxisVelocityTracker).addDataPoint(pendingTime, Float.fromBits((pendingPacked and 0xffffffffL).toInt()))
                            ref.value = (ref.value as DragDelta).merge(pending)
                        }
                    }
                    // The amount goes through reverseIfNeeded before it is dispatched, and the
                    // consumed result goes through it again before being reported.
                    val amount = logic.toFloat(logic.reverseIfNeeded((ref.value as DragDelta).delta))
                    val nodeLogic = node.scrollLogic as ScrollLogic
                    nodeLogic.reportConsumed(
                        nodeLogic.reverseIfNeeded(
                            scope.dispatchScroll(1, nodeLogic.singleAxisOffset(nodeLogic.toOffset(amount)))
                        )
                    )
                    // The loop only ends after the final delta has been dispatched.
                    if ((ref.value as DragDelta).isFinal) {
                        return Unit
                    }
                    val events = node.dragEvents
                    // scope and ref are saved in fields before the receive can suspend.
                    receiver = scope
                    firstArg = ref
                    resumed = true
                    val receive = ReceiveNextEvent(events, null) as suspend CoroutineScope.() -> Any?
                    next = callSuspending { coroutineScope(receive) }
                    if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // When the receive returns without suspending, target is set so the next pass
                    // records the event, as the resumption branch does.
                    target = ref
                }
            }
            else -> {
                // Failures become a returned Result.failure rather than a thrown exception, and a
                // success returns Result.success of the mapped response.
                val client: WalletConnectPay?
                if (resumed) {
                    client = null
                } else {
                    result.getOrThrow()
                    client = ServiceRegistry.walletConnectPay
                    if (client == null) {
                        // With no registered client, a failure is returned at once and nothing is
                        // called.
                        return Result.failure<Any?>(IllegalStateException("WalletConnectPay not initialized. Call initialize() first."))
                    }
                }
                try {
                    // A null client means this is the resumption after confirmPayment.
                    val outcome = if (client == null) {
                        result.getOrThrow()
                    } else {
                        // When receiver is null, fields stays null. Otherwise each collected field
                        // becomes a CollectDataFieldResult holding its id and value.
                        val fields = (receiver as ArrayList<CollectedField>?)?.map { field ->
                            CollectDataFieldResult(
                                field.id,
                                field.value
                            )
                        }
                        val paymentId = firstArg as String
                        val optionId = secondArg as String
                        // thirdArg is used when it is non-null; otherwise fourthArg is used.
                        val signatures = thirdArg as List<String>? ?: fourthArg as List<String>
                        resumed = true
                        val pending = callSuspending {
                            client.confirmPayment(
                                paymentId,
                                optionId,
                                signatures,
                                fields,
                                60000L
                            )
                        }
                        if (pending === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        pending
                    }
                    return Result.success(PaymentMappers.toConfirmResult(outcome as ConfirmPaymentResultResponse))
                } catch (e: ConfirmPaymentException) {
                    // Exceptions thrown at the first call or rethrown at resumption both come
                    // here. HTTP, connection, no-connection, request-timeout, polling-timeout and
                    // rate-limit errors all map to ConfirmNetworkError, and QuoteExpired maps to
                    // RouteExpiredError, the same as RouteExpired.
                    val error: PaymentError = when (e) {
                        is ConfirmPaymentException.PaymentNotFound -> PaymentNotFoundError(e.v1)
                        is ConfirmPaymentException.PaymentExpired -> PaymentExpiredError(e.v1)
                        is ConfirmPaymentException.InvalidOption -> InvalidOptionError(e.v1)
                        is ConfirmPaymentException.InvalidSignature -> InvalidSignatureError(e.v1)
                        is ConfirmPaymentException.RouteExpired -> RouteExpiredError(e.v1)
                        is ConfirmPaymentException.Http -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.InternalException -> ConfirmInternalError(e.v1)
                        is ConfirmPaymentException.UnsupportedMethod -> UnsupportedMethodError(e.v1)
                        is ConfirmPaymentException.ConnectionFailed -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.NoConnection -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.RequestTimeout -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.PollingTimeout -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.RateLimited -> ConfirmNetworkError(e.v1)
                        is ConfirmPaymentException.QuoteExpired -> RouteExpiredError(e.v1)
                    }
                    return Result.failure<Any?>(error)
                } catch (e: PayException) {
                    // Timeout maps to the PayTimeoutError object and Api to PayApiError, while
                    // every other case maps to PayNetworkError.
                    val error: PaymentError = when (e) {
                        is PayException.Http -> PayNetworkError(e.v1)
                        is PayException.Api -> PayApiError(e.v1)
                        is PayException.Timeout -> PayTimeoutError
                        is PayException.ConnectionFailed -> PayNetworkError(e.v1)
                        is PayException.NoConnection -> PayNetworkError(e.v1)
                        is PayException.RequestTimeout -> PayNetworkError(e.v1)
                        is PayException.RateLimited -> PayNetworkError(e.v1)
                    }
                    return Result.failure<Any?>(error)
                } catch (e: Exception) {
                    // Any other Exception becomes ConfirmInternalError with its message, or
                    // "Unknown error" when the message is null.
                    return Result.failure<Any?>(ConfirmInternalError(e.message ?: "Unknown error"))
                }
            }
        }
    }

    /** Undoes the running registration made by the recomposition variant. */
    private fun releaseRunner(recomposer: RecompositionController, handle: ObserverRegistration, job: Job) {
        // The observer is disposed before runnerJob is cleared. runnerJob is reset only if it
        // still points to this job, so a later runner is left in place.
        handle.dispose()
        synchronized(recomposer.stateLock) {
            if (recomposer.runnerJob === job) recomposer.runnerJob = null
            if (recomposer.deriveStateLocked() != null) RuntimeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
        }
        RecomposerTracking.removeRunning(recomposer.info)
    }

    /** Runs [block] with this coroutine as its continuation; returns its value or [COROUTINE_SUSPENDED]. */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * For variants 0 and 4 to 7, the value passed to invoke becomes the new receiver. For the
     * other variants, value is ignored and the captured receiver is copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val tmp = when (variant.toInt()) {
            0, 5, 6 -> PaymentFlowCoroutine(
                firstArg,
                secondArg,
                thirdArg,
                fourthArg,
                completion,
                variant
            ).also { it.receiver = value }
            4, 7 -> PaymentFlowCoroutine(
                secondArg,
                thirdArg,
                fourthArg,
                completion,
                variant
            ).also { it.receiver = value }
            else -> PaymentFlowCoroutine(
                receiver,
                firstArg,
                secondArg,
                thirdArg,
                fourthArg,
                completion,
                variant
            )
        }
        return tmp as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a fresh instance, so a single lambda object can be invoked more than
        // once.
        val tmp = create(p1, p2 as Continuation<*>) as PaymentFlowCoroutine
        val outcome = tmp.invokeSuspend(Result.success(Unit))
        // The input session variant never completes normally.
        return if (variant.toInt() == 0) COROUTINE_SUSPENDED else outcome
    }
}
