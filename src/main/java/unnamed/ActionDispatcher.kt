/*
 * Bundles many small zero-argument actions into one Function0: invoke picks a branch from the kind
 * byte fixed at construction and applies it to the bound receiver. Most branches cast the receiver
 * to one expected type, call one or two methods on it and return Unit. Others return a value, such
 * as the result of s09.a.now(), a thread check, a capture wrapper or a new DefaultState. The
 * longest branch settles a focus owner's pending event nodes by climbing the ancestors of the
 * active target, then resets the manager's pending collections and flag.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.contentcapture.ContentCaptureSession
import com.bugsnag.android.ndk.NativeBridge
import java.util.Arrays
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.web3.market.MarketSearchFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment

/**
 * The first six arguments go to lh7 unchanged and kind is read only here; if the receiver's
 * runtime type does not match what a kind expects, the cast in that branch throws
 * ClassCastException.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte
) : lh7(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind not listed below, including negative bytes, falls to the else branch and opens
        // support on a Context receiver.
        return when (kind.toInt()) {
            0 -> {
                (receiver as DisposableAction).dispose()
                Unit
            }
            // Returns null below API 29 or when yah.d finds no session; on API 30 and above qqh.L
            // runs on the view first, whatever the session result.
            1 -> {
                val view = receiver as kz
                val sdk = Build.VERSION.SDK_INT
                var capture: c04? = null
                if (sdk >= 30) {
                    qqh.L(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = yah.d(view)
                    if (session != null) {
                        capture = c04(session, view)
                    }
                }
                capture
            }
            2 -> {
                (receiver as Runnable).run()
                Unit
            }
            3 -> s09.a.now()
            4 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            5 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // True on any thread other than the main looper's thread.
            6 -> !Looper.getMainLooper().isCurrentThread
            7 -> {
                val value = (receiver as ValueHolder).current()
                value
            }
            // Kind 8 sets states on the pending event nodes against the owner's current target,
            // then calls b() on both pending collections and sets manager.e to false.
            8 -> {
                val manager = receiver as xy6
                val pendingTargets = manager.c
                val pendingEvents = manager.d
                val owner = manager.a
                val activeTarget = owner.g()
                // With no active target, every occupied slot of pendingEvents receives
                // rz6.Inactive.
                if (activeTarget == null) {
                    // Walks the scatter set's control bytes and marks every stored event node inactive.
                    val elements = pendingEvents.b
                    val metadata = pendingEvents.a
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group of eight control bytes is skipped only when every byte has
                            // its high bit set and its low bit clear.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group before the last yields count 8; for group == last,
                                // (0).inv() ushr 31 is 1, so count is 7. Example: a metadata array
                                // of size 3 gives last 1, so group 0 scans elements 0 to 7 and
                                // group 1 scans elements 8 to 14.
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A control byte below 128 marks an occupied slot; its element
                                    // index is group times eight plus slot.
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as py6).y(rz6.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than eight slots, so the scan
                                // stops after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.b1) {
                    // o1 runs only when c accepts the target, and always before n1 reads the state
                    // that ancestor event nodes inherit.
                    if (pendingTargets.c(activeTarget)) {
                        activeTarget.o1()
                    }
                    val targetState = activeTarget.n1()
                    if (!activeTarget.d.b1) {
                        iu8.c("visitAncestors called on an unattached node")
                    }
                    var node: dgc? = activeTarget.d
                    var layoutNode: nz9? = njp.j(activeTarget)
                    // Counts nodes with bit 0x400 met so far on the climb; an event node reached
                    // while the count is 0 or 1 gets targetState, and one reached after a second
                    // such node gets rz6.ActiveParent.
                    var focusTargets = 0
                    while (layoutNode != null) {
                        // A layout node's chain is searched only when its head node's bits s
                        // include 0x400 or 0x1000; otherwise the climb moves straight to the next
                        // layout node.
                        if (((layoutNode.N1.x as dgc).s and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.i
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargets++
                                    }
                                    // An event node is updated only if pendingEvents.c accepts it,
                                    // and is then passed to pendingEvents.l before the Inactive
                                    // scan below runs.
                                    if (node is py6 && pendingEvents.c(node)) {
                                        if (focusTargets <= 1) {
                                            node.y(targetState)
                                        } else {
                                            node.y(rz6.ActiveParent)
                                        }
                                        pendingEvents.l(node)
                                    }
                                }
                                // node.v steps within the current chain; when it reaches null, the
                                // next layout node from u() supplies a new start node from its
                                // chain's w.
                                node = node.v
                            }
                        }
                        layoutNode = layoutNode.u()
                        val chain: y61? = layoutNode?.N1
                        node = if (chain != null) chain.w as czi else null
                    }
                    // Event nodes that were not reached from the focused target become inactive.
                    val elements = pendingEvents.b
                    val metadata = pendingEvents.a
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as py6).y(rz6.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                }
                // owner.d() runs when the owner has no target or its node d reports rz6.Inactive,
                // whichever branch ran above.
                if (owner.g() == null || owner.d.n1() == rz6.Inactive) {
                    owner.d()
                }
                pendingTargets.b()
                pendingEvents.b()
                manager.e = false
                Unit
            }
            9 -> wz6.q1((receiver as b07).B1)
            10 -> {
                val tracker = receiver as y59
                // Kind 10 holds tracker.i for the whole step, so the observer call and the flag
                // reset run as one unit for any other code locking the same object.
                synchronized(tracker.i) {
                    val observer = tracker.h
                    // observer.b() runs only when an observer is set and the counter tracker.d
                    // reads zero.
                    if (observer != null && tracker.d.get() == 0) {
                        observer.b()
                    }
                    val states = tracker.c.g as kcd
                    val lock = states.a
                    lock.lock()
                    // Every entry of states.c becomes false and states.d becomes true under
                    // states.a; the finally releases that lock even if the fill throws.
                    try {
                        val flags = states.c
                        Arrays.fill(flags, 0, flags.size, false)
                        states.d = true
                    } finally {
                        lock.unlock()
                    }
                }
                Unit
            }
            // Each call builds a new DefaultState, so no two calls return the same instance.
            11, 12 -> DefaultState()
            13 -> {
                val fragment = receiver as MarketFragment
                val activity = fragment.E()
                // If E() returns null, no fragment is added.
                activity?.addFragment(fragment, MarketSearchFragment(), "MarketSearchFragment", 2131362927)
                Unit
            }
            14 -> {
                val fragment = receiver as MarketFragment
                // Kind 14 passes the camera permission name to S and delivers the result through a
                // CallbackConsumer wrapping MarketFragmentCallbacks with kind 2.
                val request = bmp(fragment.S0()).S("android.permission.CAMERA")
                val scopeProvider = din.a(fragment.h1())
                val onResult = MarketFragmentCallbacks(fragment, 2.toByte())
                val consumer = CallbackConsumer(10.toByte(), onResult)
                e31(request, scopeProvider.e as kk3, 0.toByte()).g(consumer)
                Unit
            }
            15 -> {
                (receiver as MarketSearchFragment).S0().n().d()
                Unit
            }
            16 -> {
                (receiver as NativeBridge).pausedSession()
                Unit
            }
            17, 18 -> {
                (receiver as StatusHolder).status.post(StatusUpdate(false, StatusKind.NONE))
                Unit
            }
            19 -> {
                val fragment = receiver as PerpsConfirmBottomSheetDialogFragment
                // isSubmitting is set before the launch, so further invocations while it stays
                // true start no second PerpsConfirmTask.
                if (!fragment.isSubmitting) {
                    fragment.isSubmitting = true
                    aep.d(fragment.z()).launch(block = PerpsConfirmTask(fragment, null))
                }
                Unit
            }
            20 -> {
                (receiver as SelectionFragment).closeSelection()
                Unit
            }
            21 -> {
                val fragment = receiver as SelectionFragment
                val state = fragment.uiState.value
                // selected keeps the order of state.items; ids keeps that order and holds each id
                // once.
                val selected = state.items.filter { state.selectedIds.contains(it.id) }
                val ids = selected.mapTo(LinkedHashSet()) { it.id }
                if (ids.isNotEmpty() && !fragment.uiState.value.isProcessing) {
                    // update re-reads the latest state and sets isProcessing only if the selection
                    // is still non-empty and not already processing; otherwise it returns the
                    // state unchanged.
                    fragment.mutableUiState.update { current ->
                        if (current.selectedIds.isNotEmpty() && !current.isProcessing) {
                            current.copy(isProcessing = true)
                        } else {
                            current
                        }
                    }
                    val viewModel = fragment.viewModel
                    val onDone = SelectionResultCallback(selected, fragment, 19.toByte())
                    if (ids.isEmpty()) {
                        onDone.invoke(o06.d)
                    } else {
                        // SelectionProcessTask runs in the scope from bcl.a(viewModel) with the
                        // ids and onDone, which holds the selected items and the fragment.
                        bcl.a(viewModel).launch(block = SelectionProcessTask(viewModel, ids, onDone, null))
                    }
                }
                Unit
            }
            22 -> {
                (receiver as SessionController).stop()
                Unit
            }
            23 -> {
                val client = receiver as ConnectionClient
                // The client's coroutine scope is cancelled before clear() and before the
                // transport is closed.
                client.coroutineScope.cancel()
                client.clear()
                (client.connectionManager.transport as Transport).close()
                Unit
            }
            24 -> {
                (receiver as Context).openSettings()
                Unit
            }
            else -> {
                (receiver as Context).openSupport()
                Unit
            }
        }
    }
}
