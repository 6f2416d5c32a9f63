/*
 * Runs one of 25 branches, chosen by the byte kind, against a single untyped receiver, and returns
 * the branch's result. invoke casts receiver to the type its branch expects, so a wrong pairing of
 * receiver and kind throws ClassCastException. Kinds 0 to 23 each have their own branch, and every
 * other value falls through to the Context support branch. Action branches return Unit; the others
 * return a value such as a capture session, a time, a thread check result or a new MemoryStore.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bugsnag.android.ndk.NativeBridge
import kotlin.concurrent.withLock
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment

internal class LambdaDispatcher2(
  private val receiver: Any?,
  private val kind: Byte,
) {
  /**
   * kind is widened with toInt before matching, so a negative byte such as -1 matches no numbered
   * case and reaches the else branch.
   */
  public operator fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
        (receiver as Releasable).release()
        Unit
        }
        // Returns null below API 29 or when the view has no content capture session; on API 30 and
        // above, capture is enabled on the view before the session is read.
        1 -> {
        val view = receiver as View
        val sdk = Build.VERSION.SDK_INT
        var captureSession: CaptureSession? = null
        if (sdk >= 30) {
            ContentCaptureApi30.enable(view)
        }
        if (sdk >= 29) {
            val session: ContentCaptureSession? = ContentCaptureApi29.session(view)
            if (session != null) {
                captureSession = CaptureSession(session, view)
            }
        }
        captureSession
        }
        2 -> {
        // Only the receiver's type is checked; the time comes from the shared clock.
        receiver as ClockOwner
        SystemClockSource.now()
        }
        // Kinds 3 and 4 test the current thread's name prefix; kind 5 returns true on any thread
        // other than the main looper's.
        3 -> {
        receiver as ThreadChecks
        Thread.currentThread().name.startsWith("Firebase Background Thread #")
        }
        4 -> {
        receiver as ThreadChecks
        Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        }
        5 -> {
        receiver as ThreadChecks;
        !Looper.getMainLooper().isCurrentThread
        }
        6 -> {
        (receiver as LayoutScopeImpl).getScope()
        }
        // Sends pending focus events: each event node collected in the invalidator is told a
        // status based on its position relative to the owner's active focus target, and then both
        // pending sets are cleared.
        7 -> {
        val invalidator = receiver as FocusInvalidator
        val targetNodes = invalidator.targetNodes
        val eventNodes = invalidator.eventNodes
        val owner = invalidator.owner
        val activeTarget = owner.activeFocusTarget
        // If an active target exists but is detached, neither branch runs, and its pending event
        // nodes get no event before the sets are cleared below.
        if (activeTarget == null) {
            // Without an active target every pending event node loses focus.
            eventNodes.forEach { it.onFocusEvent(FocusStatus.Inactive) }
        } else if (activeTarget.isAttached) {
            if (targetNodes.contains(activeTarget)) {
                activeTarget.invalidateFocus()
            }
            val focusStatus = activeTarget.focusStatus
            if (!activeTarget.node.isAttached) {
                throwIllegalState("visitAncestors called on an unattached node")
            }
            var node: ModifierNode? = activeTarget.node
            var treeNode: LayoutTreeNode? = requireTreeNode(activeTarget)
            var focusTargetCount = 0
            // Walk up the ancestors; only the nearest focus target passes its own state on.
            while (treeNode != null) {
                // A tree node is scanned only if its head's aggregateChildKindSet shares a bit
                // with 0x1400; otherwise the inner walk is skipped and the search moves on to the
                // parent tree node.
                if ((treeNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.kindSet
                        if ((kindSet and 0x1400) != 0) {
                            // Each node with bit 0x400 raises focusTargetCount. Example: the
                            // active target's own node makes it 1, so event nodes met before the
                            // next such node receive focusStatus; past a second one the count is 2
                            // and they receive ActiveParent.
                            if ((kindSet and 0x400) != 0) {
                                focusTargetCount++
                            }
                            if (node is FocusEventNode && eventNodes.contains(node)) {
                                if (focusTargetCount <= 1) {
                                    node.onFocusEvent(focusStatus)
                                } else {
                                    node.onFocusEvent(FocusStatus.ActiveParent)
                                }
                                // Removing the node means it is notified once, and only unreached
                                // nodes are left for the Inactive pass below.
                                eventNodes.remove(node)
                            }
                        }
                        node = node.parent
                    }
                }
                treeNode = treeNode.parent
                // The next inner walk starts from the parent tree node's tail.
                node = treeNode?.nodes?.tail
            }
            eventNodes.forEach { it.onFocusEvent(FocusStatus.Inactive) }
        }
        // Runs after either branch above: focus state is reset when no target is active or the
        // root target is Inactive.
        if (owner.activeFocusTarget == null || owner.rootTarget.focusStatus == FocusStatus.Inactive) {
            owner.resetFocusState()
        }
        targetNodes.clear()
        eventNodes.clear()
        invalidator.scheduled = false
        Unit
        }
        8 -> {
        FocusTarget.statusOf((receiver as FocusHost).target)
        }
        9 -> {
        // Locks are taken in the order tracker.lock, then states.lock. The client is stopped only
        // when observerCount is zero, and every flag is reset to false with needsSync set.
        val tracker = receiver as TableInvalidationTracker
        synchronized(tracker.lock) {
            val client = tracker.client
            if (client != null && tracker.observerCount.get() == 0) {
                client.stop()
            }
            val states = tracker.core.states
            states.lock.withLock {
                states.flags.fill(false)
                states.needsSync = true
            }
        }
        Unit
        }
        // Kinds 10 and 11 use the receiver only for the type check and build a new MemoryStore on
        // each call.
        10 -> {
        receiver as StoreProvider
        MemoryStore()
        }
        11 -> {
        receiver as StoreProvider
        MemoryStore()
        }
        12 -> {
        val fragment = receiver as MarketFragment
        // activity is null when the fragment is not attached to an activity, and then no search
        // fragment is added.
        val activity = fragment.activity
        if (activity != null) {
            activity.addFragment(fragment, MarketSearchFragment(), "MarketSearchFragment", 2131362923)
        }
        Unit
        }
        13 -> {
        // Requests the camera permission, with the subscription tied to a scope taken from the
        // fragment's view lifecycle owner; results go to MarketFragmentCallback(fragment, 2).
        val fragment = receiver as MarketFragment
        val permissionRequest =
            PermissionRequester(fragment.requireActivity()).request("android.permission.CAMERA")
        val stopScope = ScopeProviders.from(fragment.viewLifecycleOwner)
        val onResult = MarketFragmentCallback(fragment, 2)
        val consumer = ConsumerAdapter(0, onResult)
        ScopedObservable(permissionRequest, stopScope.scope, 0).subscribe(consumer)
        Unit
        }
        14 -> {
        (receiver as MarketSearchFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        Unit
        }
        15 -> {
        (receiver as NativeBridge).pausedSession()
        Unit
        }
        // Kinds 16 and 17 post the same MonitorState(false, MonitorPhase.Stopped).
        16 -> {
        (receiver as StatusMonitor).state.post(MonitorState(false, MonitorPhase.Stopped))
        Unit
        }
        17 -> {
        (receiver as StatusMonitor).state.post(MonitorState(false, MonitorPhase.Stopped))
        Unit
        }
        18 -> {
        val fragment = receiver as PerpsConfirmBottomSheetDialogFragment
        // confirmStarted is set before the launch, so while it stays true, repeated calls on the
        // same fragment start PerpsConfirmTask only once.
        if (!fragment.confirmStarted) {
            fragment.confirmStarted = true
            fragment.lifecycleScope.launch(block = PerpsConfirmTask(fragment, null))
        }
        Unit
        }
        19 -> {
        (receiver as HintDiagramProviderBase2).register()
        Unit
        }
        20 -> {
        val host = receiver as HintDiagramProviderBase2
        val state = host.uiState.value
        // keys keep only selected keys that still match an item, in item order. Example:
        // selectedKeys {a, z} with items a, b gives keys {a}, so a leftover key alone starts
        // nothing.
        val selected = state.items.value.filter { state.selectedKeys.contains(it.key) }
        val keys = selected.mapTo(LinkedHashSet()) { it.key }
        if (keys.isNotEmpty() && !host.uiState.value.processing) {
            // update re-checks the current state and sets processing only if a selection remains
            // and no removal is running; otherwise the state is left unchanged.
            host.mutableUiState.update { current ->
                if (current.selectedKeys.isNotEmpty() && !current.processing) {
                    current.copy(processing = true)
                } else {
                    current
                }
            }
            val viewModel = host.viewModel
            val onRemoved = SelectionCallback(selected, host, 13)
            if (keys.isEmpty()) {
                onRemoved.invoke(RemovalResult.Empty)
            } else {
                // The removal runs in the view model's scope, and SelectionCallback receives its
                // outcome.
                viewModel.viewModelScope.launch(block = RemoveSelectionTask(viewModel, keys, onRemoved, null))
            }
        }
        Unit
        }
        21 -> {
        (receiver as SessionTracker).stop()
        Unit
        }
        22 -> {
        val session = receiver as ConnectionSession
        // The session scope is cancelled first, so coroutines launched in it are cancelled before
        // disconnect and before the transport is closed.
        session.coroutineScope.cancel()
        session.disconnect()
        session.connectionManager.transport.close()
        Unit
        }
        23 -> {
        (receiver as Context).openSettings()
        Unit
        }
        else -> {
        (receiver as Context).openSupport()
        Unit
        }
  }
}
