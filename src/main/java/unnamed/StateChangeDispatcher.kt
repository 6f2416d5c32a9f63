/*
 * Routes a two-argument callable reference to one of several unrelated handlers picked by kind,
 * casting both arguments and the bound receiver to what that handler needs. Kinds 0 and 1 react to
 * a node's focus change by pinning or releasing a handle, and kind 1 also notifies a listener,
 * bounds, semantics and interactions. Kind 2 picks the next command from a queue and runs it, kind
 * 3 reads a flag, kind 4 launches a request job, and kind 7 runs a block in a database
 * transaction. Kinds 5, 6 and every other value forward to a save or resolve call with the
 * continuation.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * kind is fixed at construction and must agree with the receiver and argument types, since each
 * branch casts them with as and a mismatch throws ClassCastException.
 */
class StateChangeDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Byte,
) : BoundCallableReference(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Returns Unit from the synchronous handlers, the Boolean for kind 3, null after a no-match,
     * and for continuation kinds whatever the forwarded call returns, which can be
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val oldState = p1 as FocusSnapshot
                val newState = p2 as FocusSnapshot
                val holder = this.receiver as FocusWatcherNode
                // A detached node ignores the change and keeps its current pin handle.
                if (!holder.isAttached) return Unit
                val focused = newState.isFocused()
                // Only an actual transition acts, so two snapshots with the same focus neither
                // acquire nor release.
                if (focused != oldState.isFocused()) {
                    if (focused) {
                        val lookup = ValueHolder(0)
                        // lookup is read back after NodeReads.observe runs with a NodeTask holding
                        // it. The PinHandle found there, possibly null, is acquired and kept in
                        // pinHandle so that focus loss can release it.
                        NodeReads.observe(holder, NodeTask(lookup, holder, 20))
                        val job1 = lookup.value as PinHandle?
                        job1?.acquire()
                        holder.pinHandle = job1
                    } else {
                        // Releases the handle taken on focus gain and clears the field so it is
                        // not released twice.
                        val job1 = holder.pinHandle
                        job1?.release()
                        holder.pinHandle = null
                    }
                }
                Unit
            }
            1 -> {
                val oldState = p1 as FocusSnapshot
                val newState = p2 as FocusSnapshot
                val task = this.receiver as FocusableNode
                if (task.isAttached) {
                    val focused = newState.isFocused()
                    if (focused != oldState.isFocused()) {
                        val callback = task.focusChangeListener
                        // The listener hears the new focus before any pinning, bounds or
                        // interaction work.
                        callback?.invoke(focused)
                        if (focused) {
                            // UNDISPATCHED starts the node coroutine right here, running it until
                            // its first suspension before the pin lookup.
                            task.coroutineScope().launch(
                                start = CoroutineStart.UNDISPATCHED,
                                block = NodeCoroutine(task, null, 8) as suspend CoroutineScope.() -> Unit
                            )
                            val lookup = ValueHolder(0)
                            NodeReads.observe(task, NodeTask(lookup, task, 22))
                            val job2 = lookup.value as PinHandle?
                            job2?.acquire()
                            task.pinHandle = job2
                            val boundsNode = task.focusedBoundsNode
                            // On gain, bounds are reported only when a bounds node exists and is
                            // attached; on loss they are reported unconditionally.
                            if (boundsNode != null && boundsNode.node().isAttached) {
                                task.notifyFocusedBounds()
                            }
                        } else {
                            val job2 = task.pinHandle
                            job2?.release()
                            task.pinHandle = null
                            task.notifyFocusedBounds()
                        }
                        // Semantics are invalidated on every transition, gain or loss.
                        SemanticsUpdates.invalidate(task)
                        val frameClock = task.interactionSink
                        // Without an interaction sink no interaction is emitted and
                        // focusedInteraction stays as it was.
                        if (frameClock != null) {
                            val currentHandle = task.focusedInteraction
                            if (focused) {
                                // A FocusGained still recorded is closed with FocusLost before the
                                // new one, so at most one focus interaction stays open at a time.
                                if (currentHandle != null) {
                                    val removeHandle = FocusLost(currentHandle)
                                    task.emitInteraction(frameClock, removeHandle)
                                    task.focusedInteraction = null
                                }
                                val newHandle = FocusGained()
                                task.emitInteraction(frameClock, newHandle)
                                task.focusedInteraction = newHandle
                            } else {
                                if (currentHandle != null) {
                                    val removeHandle = FocusLost(currentHandle)
                                    task.emitInteraction(frameClock, removeHandle)
                                    task.focusedInteraction = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val list = p1 as MutableList<QueuedCommand>
                val t = p2 as CoroutineContinuation<*>
                val processor = this.receiver as CommandProcessor
                // Picks one index by priority: a single entry, then the last control command, then
                // the last suspending command, then the last config and then the last unsupported
                // command in the leading run. After those come the first item or update during an
                // active enabled session, and finally the last leading marker or 0.
                var index = run {
                    if (list.size == 1) return@run 0
                    // The last control command wins, otherwise the last suspending one
                    var lastSuspending = -1
                    // The scan runs backwards and returns at the first control it meets, so a
                    // control anywhere beats every suspending command.
                    for (pos in list.size - 1 downTo 0) {
                        val command = list[pos]
                        if (command == ControlCommand.RESET || command == ControlCommand.SKIP ||
                            command == ControlCommand.INTERRUPT || command == ControlCommand.AWAIT
                        ) {
                            return@run pos
                        }
                        if (command is SuspendingCommand && lastSuspending < 0) {
                            lastSuspending = pos
                        }
                    }
                    if (lastSuspending >= 0) return@run lastSuspending
                    // Scan the leading run of config, unsupported and marker commands
                    var lastConfig = -1
                    var lastUnsupported = -1
                    var pos = 0
                    // The scan stops at the first command outside these three types; e.g. [Marker,
                    // Config, Item, Config] stops at Item and yields index 1.
                    while (pos < list.size) {
                        val command = list[pos]
                        if (command is ConfigCommand) {
                            lastConfig = pos
                        } else if (command is UnsupportedCommand) {
                            lastUnsupported = pos
                        } else if (command !is MarkerCommand) {
                            break
                        }
                        pos++
                    }
                    if (lastConfig >= 0) return@run lastConfig
                    if (lastUnsupported >= 0) return@run lastUnsupported
                    if (processor.activeSession != null && processor.settings.isEnabled()) {
                        for (p in list.indices) {
                            val command = list[p]
                            if (command is ItemCommand || command is UpdateCommand) return@run p
                        }
                    }
                    var lastMarker = -1
                    var p = 0
                    while (p < list.size && list[p] is MarkerCommand) {
                        lastMarker = p
                        p++
                    }
                    // An empty list also ends here with 0, and the read of list[0] below then
                    // throws IndexOutOfBoundsException.
                    if (lastMarker < 0) 0 else lastMarker
                }
                val command = list[index]
                // SKIP, RESET, INTERRUPT and config commands are removed here; the other branches
                // pass list and index to processor methods and remove nothing themselves.
                if (command == ControlCommand.SKIP) {
                    list.removeAt(index)
                } else if (command == ControlCommand.AWAIT) {
                    val result = processor.awaitPending(list, t)
                    // Any non-suspended await result becomes Unit.
                    return if (result !== COROUTINE_SUSPENDED) Unit else result
                } else if (command == ControlCommand.RESET) {
                    processor.target?.reset()
                    processor.activeSession = null
                    list.removeAt(index)
                    // Removes earlier INTERRUPT, RESET, marker, update and item commands,
                    // releasing each item's payload first, and keeps the rest. index shrinks with
                    // each removal, so k stays before the removed RESET. E.g. [Item a, Config,
                    // Marker, RESET] ends as [Config] after releasing a's payload.
                    var k = 0
                    while (k < index) {
                        val earlier = list[k]
                        if (earlier != ControlCommand.INTERRUPT && earlier != ControlCommand.RESET &&
                            earlier !is MarkerCommand && earlier !is UpdateCommand
                        ) {
                            if (earlier !is ItemCommand) {
                                k++
                                continue
                            }
                            processor.release(earlier.payload)
                        }
                        list.removeAt(k)
                        index--
                    }
                } else if (command == ControlCommand.INTERRUPT) {
                    processor.target?.interrupt()
                    processor.activeSession = null
                    list.removeAt(index)
                    // INTERRUPT clears only earlier INTERRUPT and marker commands, leaving items,
                    // updates and resets queued.
                    var k = 0
                    while (k < index) {
                        val earlier = list[k]
                        if (earlier != ControlCommand.INTERRUPT && earlier !is MarkerCommand) {
                            k++
                            continue
                        }
                        list.removeAt(k)
                        index--
                    }
                } else if (command is SuspendingCommand) {
                    val result = processor.runSuspending(list, index, command, t)
                    return if (result !== COROUTINE_SUSPENDED) Unit else result
                } else if (command is ItemCommand) {
                    processor.handleItem(list, index, command, true)
                } else if (command is UpdateCommand) {
                    processor.handleUpdate(list, index, command)
                } else if (command is ConfigCommand) {
                    // mergedParams is baseParams when the command carries no params; otherwise it
                    // is a new map built from the command's params followed by baseParams.
                    var params = processor.baseParams
                    processor.configId = command.id
                    val extra = command.params
                    processor.configParams = extra
                    if (!extra.isEmpty()) {
                        val builder = ParamsMapBuilder()
                        builder.putAll(extra)
                        builder.putAll(params)
                        params = builder.build()
                    }
                    processor.mergedParams = params
                    list.removeAt(index)
                    // Earlier config commands are all dropped too, decrementing index with each
                    // removal, before applyConfig runs.
                    var k = 0
                    while (k < index) {
                        if (list[k] is ConfigCommand) {
                            list.removeAt(k)
                            index--
                            continue
                        }
                        k++
                    }
                    processor.applyConfig()
                } else {
                    if (command is UnsupportedCommand) {
                        throw NullPointerException()
                    }
                    if (command !is MarkerCommand) {
                        WhenBranches.noMatch()
                        return null
                    }
                    processor.handleMarker(index, true, list)
                }
                Unit
            }
            3 -> {
                val flags = p1 as IndexedFlags
                val intValue = (p2 as Number).toInt()
                val tracker = this.receiver as FlagTracker
                // entryAt is consulted only for indices that are not skipped; the result is stored
                // in lastResult and also returned.
                val z = !flags.isSkipped(intValue) && flags.entryAt(intValue).isActive()
                tracker.lastResult = z
                z
            }
            4 -> {
                val request = p1 as PendingRequest
                val function = p2 as Function1<*, *>
                val viewModel = this.receiver as RequestViewModel
                // Each request type gets its own job launched in the view model's scope. invoke
                // returns Unit without waiting for it, and any other request type ends in noMatch
                // with null.
                if (request is PrimaryRequest) {
                    ViewModelScopes.scopeOf(viewModel).launch(
                        block = PrimaryRequestJob(null, request, viewModel, function) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    if (request !is SecondaryRequest) {
                        WhenBranches.noMatch()
                        return null
                    }
                    ViewModelScopes.scopeOf(viewModel).launch(
                        block = SecondaryRequestJob(null, request, viewModel, function) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            5 -> {
                // Forwards to the DAO save with the caller's continuation, so its result,
                // suspended or not, is returned as is.
                val entity = p1 as RecordEntity
                val t = p2 as CoroutineContinuation<*>
                (this.receiver as RecordRepository).source.dao.save(entity, t)
            }
            6 -> {
                val s = p1 as String
                val t = p2 as CoroutineContinuation<*>
                val resolver = this.receiver as NameResolver
                NameResolver.resolve(resolver, s, t)
            }
            7 -> {
                val function = p1 as (Any?) -> Any?
                val t = p2 as CoroutineContinuation<Any?>
                val database = this.receiver as DatabaseBase
                // Without a TransactionMarker in the caller's context, the block runs directly
                // with t, returning its result or COROUTINE_SUSPENDED.
                if (t.getContext().get(TransactionMarker.KEY) == null) {
                    function.invoke(t)
                } else {
                    val transactionBlock = TransactionBlock(function, null)
                    val element = t.getContext().get(ActiveTransaction.KEY) as ActiveTransaction?
                    val dispatcher = element?.dispatcher
                    // Runs on the transaction's dispatcher if one is active, else on the database executor
                    val body: suspend () -> Any? = if (dispatcher != null) {
                        { withContext(dispatcher, transactionBlock as suspend CoroutineScope.() -> Any?) }
                    } else {
                        {
                            suspendCancellableCoroutine<Any?> { continuation ->
                                try {
                                    database.transactionExecutor()
                                        .execute(ScheduledTask(continuation, database, transactionBlock, 10))
                                } catch (e: RejectedExecutionException) {
                                    // If the executor refuses the task, the caller does not see
                                    // RejectedExecutionException; the coroutine is cancelled with
                                    // an IllegalStateException that carries it as cause.
                                    continuation.cancel(
                                        IllegalStateException(
                                            "Unable to acquire a thread to perform the database transaction.",
                                            e
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Starts body on the calling thread without dispatching, so this call yields
                    // either the block's result or COROUTINE_SUSPENDED.
                    body.startCoroutineUninterceptedOrReturn(t)
                }
            }
            else -> {
                // Any kind not matched above lands here and forwards the list to saveAll in the
                // same way.
                val list = p1 as List<*>
                val t = p2 as CoroutineContinuation<*>
                (this.receiver as ListRepository).store.saveAll(list, t)
            }
        }
    }
}
