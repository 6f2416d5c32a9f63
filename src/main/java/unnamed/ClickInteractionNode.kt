/*
 * Turns direct pointer, indirect pointer and key input into click and long-click callbacks,
 * keeping three separate sets of state. Direct presses are tracked through currentPointer and
 * pressJob, indirect presses through activeHit and longPressJob, and key presses through
 * longPressJobs keyed by key id. A down records the press and, when onLongClick is set, launches a
 * coroutine. The matching release goes through finishPointer or finishHit, which call performClick
 * unless a long click already fired or the press was marked to be skipped. Leaving bounds or touch
 * slop, or another consumer taking a change, sends the press to resetState instead.
 */
package unnamed

import android.view.KeyEvent
import androidx.collection.MutableLongObjectMap
import androidx.collection.mutableLongObjectMapOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel

class ClickInteractionNode(
    interactionSource: EventChannel?,
    onLongClickLabel: String?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    enabled: Boolean,
    active: Boolean
) : BaseClickableNode(
    interactionSource,
    null,
    enabled,
    active,
    null,
    null,
    onClick
) {
    /**
     * Long-press coroutines for keys currently held, keyed by the id from AssetRow.keyId; an entry
     * lives from key down until key up or cancelAllJobs.
     */
    val longPressJobs: MutableLongObjectMap<Job> = mutableLongObjectMapOf()

    /**
     * Per-key states whose jobs cancelAllJobs cancels before it clears the map.
     */
    val keyPressInteractions: MutableLongObjectMap<KeyClickState> = mutableLongObjectMapOf()

    /**
     * Long-press coroutine for the current direct press; it is started on down only when
     * onLongClick is set, and cancelled on release, on reset, or when the long click fires.
     */
    var pressJob: Job? = null

    /**
     * Earlier direct-press job; if it is still active when a new down arrives, the 40 ms repeat
     * check applies.
     */
    var pendingPressJob: Job? = null

    /**
     * The down change of the direct press being tracked; null means no press, which switches
     * onPointerEvent between waiting for a down and following the press.
     */
    var currentPointer: Constraints? = null

    /**
     * Set when a new down cancels a running pendingPressJob, so the following release reports
     * onRelease but does not click.
     */
    var pendingPressCancelled = false

    /**
     * True once onLongClick has fired for the current direct press; the release then skips
     * performClick, and the Final-pass consumption check no longer runs.
     */
    var pressDispatched = false

    /**
     * Uptime of the last direct release, or -1 after a reset; the next down is compared with it
     * for the 40 ms window.
     */
    var lastPressTime: Long = -1L

    /**
     * Set when a down lands within 40 ms of lastPressTime; finishPointer then skips both onRelease
     * and the click before clearing the flag.
     */
    var ignoreNextPress = false

    /**
     * Long-press coroutine for the current indirect press, launched on down when onLongClick is
     * set and cancelled by finishHit or resetState(true).
     */
    var longPressJob: Job? = null

    /**
     * Indirect counterpart of pendingPressJob, checked against lastReleaseTime on each new
     * indirect down.
     */
    var pendingLongPressJob: Job? = null

    /**
     * First change of the indirect press being tracked; its position is the origin for the
     * touch-slop check.
     */
    var activeHit: HitResult? = null

    /**
     * Set when a new indirect down cancels pendingLongPressJob; finishHit then releases without
     * clicking.
     */
    var wasDragged = false

    /**
     * While true, finishHit does not click and the Main pass bypasses the slop check.
     */
    var isDragging = false

    var lastReleaseTime = -1L

    /**
     * Set when an indirect down lands within 40 ms of lastReleaseTime; finishHit then reports no
     * release and no click.
     */
    var ignoreDrag = false

    var onLongClickLabel: String? = onLongClickLabel

    /**
     * Long-click callback; while it is null, no long-press coroutine starts and no accessibility
     * action is published.
     */
    var onLongClick: (() -> Unit)? = onLongClick

    /**
     * When true, a long click fired from onPointerEvent also performs haptic feedback.
     */
    var hapticOnPress: Boolean = true

    override fun onCancelIndirectInput() {
        // Only indirect pointer state is cleared here; direct and key state are left as they are.
        resetState(true)
    }

    override fun onReset() {
        // Only key jobs are cancelled; pointer state stays until its own reset.
        cancelAllJobs()
    }

    override fun onCancelKeyInput() {
        cancelAllJobs()
    }

    override fun onIndirectPointerEvent(
        event: Holder,
        pass: Phase
    ) {
        val changes = event.changes
        // The child input node is built and delegated the first time an enabled node sees an
        // indirect event; the null check keeps it from being delegated a second time.
        ensureInitialized()
        if (enabled && this.childInputNode == null) {
            val node = ChildInputNode(this)
            delegate(node)
            this.childInputNode = node
        }
        // In the Main pass, with no active hit the code waits for a down; with one, it decides
        // between release, continued hold and cancel.
        if (pass == Phase.Main) {
            if (this.activeHit == null) {
                for (i in 0..<changes.size) {
                    if (IndirectChanges.changedToDown(changes[i])) {
                        val hit = changes[0]
                        hit.consumed = true
                        this.activeHit = hit
                        if (enabled) {
                            val job = this.pendingLongPressJob
                            if (job != null && job.isActive) {
                                NodeLocals.current(this, LocalKeys.viewConfiguration) as TouchSettings
                                // presses closer than 40 ms to the last release are ignored
                                if (hit.uptime - this.lastReleaseTime < 40L) {
                                    // Example: a release at 1000 and a down at 1030 give 30 ms, so
                                    // this press will neither report a release nor click; a down
                                    // at 1050 falls through and cancels the pending job instead.
                                    this.ignoreDrag = true
                                    return
                                }
                                // Cancelling the pending job marks this press, so finishHit will
                                // release it without a click.
                                this.wasDragged = true
                                this.pendingLongPressJob?.cancel()
                                this.pendingLongPressJob = null
                            }
                            this.isDragging = false
                            // onIndirectPress runs before the long-press coroutine is launched,
                            // and the return ends the scan after the first down found.
                            onIndirectPress(hit)
                            if (this.onLongClick != null) {
                                this.longPressJob = coroutineScope.launch(block = LongPressContinuation(this, null))
                                return
                            }
                        }
                        return
                    }
                }
                return
            }
            // While dragging, all changes are consumed and the hit stays open until every change
            // reports pressed without previousPressed; then the first change closes the hit
            // through finishHit.
            if (this.isDragging) {
                for (i in 0..<changes.size) {
                    val change = changes[i]
                    if (change.pressed && !change.previousPressed) continue
                    for (j in 0..<changes.size) {
                        changes[j].consumed = true
                    }
                    return
                }
                val hit = changes[0]
                hit.consumed = true
                finishHit(hit.uptime, this.activeHit!!)
                return
            }
            // Any change that is not a fresh, unconsumed down triggers the cancel check below; if
            // every change is one, the hit is finished as a release.
            for (i in 0..<changes.size) {
                val change = changes[i]
                if (!change.consumed && change.pressed && !change.previousPressed) continue
                val viewConfiguration = NodeLocals.current(this, LocalKeys.viewConfiguration) as TouchSettings
                val touchSlop: Float = viewConfiguration.touchSlop()
                for (j in 0..<changes.size) {
                    val other = changes[j]
                    // Example: with a touchSlop of 8, a change 10 px from the hit position resets
                    // the press, while one 5 px away keeps it alive.
                    val outsideSlop: Boolean =
                        abs(PackedOffsets.distance(PackedOffsets.minus(other.position, this.activeHit!!.position))) > touchSlop
                    if (other.consumed || outsideSlop) {
                        resetState(true)
                        return
                    }
                }
                return
            }
            val hit = changes[0]
            hit.consumed = true
            finishHit(hit.uptime, this.activeHit!!)
            return
        }
        // In the Final pass, another node consuming any change other than the active hit cancels
        // the indirect press, unless it is dragging.
        if (pass == Phase.Final && this.activeHit != null && !this.isDragging) {
            for (i in 0..<changes.size) {
                val hit = changes[i]
                if (hit.consumed && hit !== this.activeHit) {
                    resetState(true)
                    return
                }
            }
        }
    }

    /**
     * Ends an indirect press: when enabled and not ignored it reports the release and records its
     * time, clicking only if no drag was seen; it then clears all indirect press state and stops
     * the long-press job.
     */
    fun finishHit(
        releaseTime: Long,
        hit: HitResult
    ) {
        if (enabled && !this.ignoreDrag) {
            onRelease(hit.position, true)
            this.lastReleaseTime = releaseTime
            if (!this.isDragging && !this.wasDragged) {
                performClick()
            }
        }
        this.activeHit = null
        this.ignoreDrag = false
        this.wasDragged = false
        longPressJob?.cancel()
        longPressJob = null
        isDragging = false
    }

    override fun onPointerEvent(
        event: TouchEventState,
        pass: Phase,
        size: Long
    ) {
        // Base handling runs first, for every pass.
        super.onPointerEvent(event, pass, size)
        if (pass == Phase.Main) {
            if (this.currentPointer != null) {
                // An event of type 2 fires the long click at most once per press, guarded by
                // pressDispatched.
                val isHover = event.type == 2
                val changes: List<Constraints> = event.changes
                if (isHover && !this.pressDispatched && enabled && this.onLongClick != null) {
                    this.pressJob?.cancel()
                    this.pressJob = null
                    this.onLongClick?.invoke()
                    if (this.hapticOnPress) {
                        (NodeLocals.current(this, LocalKeys.hapticFeedback) as ViewHaptics).perform(0)
                    }
                    this.pressDispatched = true
                }
                // After a long click, the press only waits for every change to be up, consuming
                // all changes meanwhile; the release then goes through finishPointer, which skips
                // the click.
                if (this.pressDispatched) {
                    for (i in 0..<changes.size) {
                        if (!ChangeChecks.isUp(changes[i])) {
                            for (j in 0..<changes.size) {
                                changes[j].consume()
                            }
                            return
                        }
                    }
                    val first = changes[0]
                    first.consume()
                    this.finishPointer(first.uptime, this.currentPointer!!)
                    return
                }
                // While any change is still down, the press is cancelled if any change was
                // consumed or lies outside the size widened by touchPadding; otherwise it keeps
                // waiting.
                for (i in 0..<changes.size) {
                    if (!ChangeChecks.isUpIgnoringConsumed(changes[i])) {
                        val padding = touchPadding(size)
                        for (j in 0..<changes.size) {
                            val change = changes[j]
                            if (change.isConsumed() || ChangeChecks.isOutOfBounds(change, size, padding)) {
                                this.resetState(false)
                                return
                            }
                        }
                        return
                    }
                }
                // Once all changes are up, the first one closes the press through finishPointer.
                val first = changes[0]
                first.consume()
                this.finishPointer(first.uptime, this.currentPointer!!)
                return
            }
            // With no tracked press, only a down starts one; currentPointer is set even when
            // disabled, so release and cancel still clear it.
            if (DownEvents.isChangedToDown(event, true, false)) {
                val change = event.changes[0]
                change.consume()
                this.currentPointer = change
                if (enabled) {
                    val job = this.pendingPressJob
                    if (job != null && job.isActive) {
                        NodeLocals.current(this, LocalKeys.viewConfiguration) as TouchSettings
                        // presses closer than 40 ms to the last release are ignored
                        if (change.uptime - this.lastPressTime < 40L) {
                            // Example: a last release at 2000 and a down at 2025 give 25 ms, so
                            // ignoreNextPress makes the coming release silent.
                            this.ignoreNextPress = true
                            return
                        }
                        // Outside the window, the pending job is cancelled and this press's
                        // release will not click.
                        this.pendingPressCancelled = true
                        this.pendingPressJob?.cancel()
                        this.pendingPressJob = null
                    }
                    this.pressDispatched = false
                    onPointerPress(change)
                    if (this.onLongClick != null) {
                        this.pressJob = coroutineScope.launch(block = PressContinuation(this, null))
                        return
                    }
                }
            }
        } else if (pass == Phase.Final && this.currentPointer != null && !this.pressDispatched) {
            // In the Final pass, a consumed change other than the tracked one cancels the direct
            // press, unless the long click has already fired.
            val changes = event.changes
            for (i in 0..<changes.size) {
                val change = changes[i]
                if (change.isConsumed() && change !== this.currentPointer) {
                    this.resetState(false)
                    return
                }
            }
        }
    }

    /**
     * Clears one pointer path, indirect for true and direct for false, cancelling its jobs and
     * resetting its release time to -1, then passes the same flag to onCancel.
     */
    fun resetState(indirect: Boolean) {
        if (indirect) {
            this.activeHit = null
            this.longPressJob?.cancel()
            this.longPressJob = null
            this.pendingLongPressJob?.cancel()
            this.pendingLongPressJob = null
            this.wasDragged = false
            this.isDragging = false
            this.lastReleaseTime = -1L
            this.ignoreDrag = false
        } else {
            this.currentPointer = null
            this.pressJob?.cancel()
            this.pressJob = null
            this.pendingPressJob?.cancel()
            this.pendingPressJob = null
            this.pendingPressCancelled = false
            this.pressDispatched = false
            this.lastPressTime = -1L
            this.ignoreNextPress = false
        }
        onCancel(indirect)
    }

    /**
     * Direct counterpart of finishHit: unless the press is ignored, it reports the release and
     * stores lastPressTime, clicking only if no long click fired and no pending job was cancelled;
     * then it clears the press.
     */
    fun finishPointer(
        releaseTime: Long,
        change: Constraints
    ) {
        if (enabled && !this.ignoreNextPress) {
            onRelease(change.position, false)
            this.lastPressTime = releaseTime
            if (!this.pressDispatched && !this.pendingPressCancelled) {
                performClick()
            }
        }
        this.currentPointer = null
        this.ignoreNextPress = false
        this.pendingPressCancelled = false
        this.pressJob?.cancel()
        this.pressJob = null
        this.pressDispatched = false
    }

    override fun onInteractionEnd() {
        // Emits EndInteraction for the open interaction when a channel exists, then clears it
        // along with the direct press state.
        eventChannel?.let { channel ->
            activeInteraction?.let {
                channel.tryEmit(EndInteraction(it))
            }
        }
        this.activeInteraction = null
        resetState(false)
    }

    override fun onKeyDown(
        event: KeyEvent
    ): Boolean {
        val keyId: Long = AssetRow.keyId(event)
        val handled: Boolean
        // A long-press job starts only on the first down of a key while onLongClick is set;
        // repeated downs for the same key find the existing job and return false.
        if (this.onLongClick != null && this.longPressJobs[keyId] == null) {
            this.longPressJobs[keyId] = coroutineScope.launch(block = ContinuationBlock(this, null, 5))
            handled = true
        } else {
            handled = false
        }
        val keyClickState: KeyClickState? = this.keyPressInteractions[keyId]
        return handled
    }

    override fun onKeyUp(
        event: KeyEvent
    ) {
        val keyId: Long = AssetRow.keyId(event)
        // Example: if the key's job has already finished, the long click has run and no click
        // follows; if it is still active, it is cancelled and a click is performed; with no job at
        // all, the key up clicks directly.
        var longPressFinished = false
        if (this.longPressJobs[keyId] != null) {
            val longPressJob: Job? = this.longPressJobs[keyId]
            if (longPressJob != null) {
                if (longPressJob.isActive) {
                    longPressJob.cancel()
                } else {
                    longPressFinished = true
                }
            }
            this.longPressJobs.remove(keyId)
        }
        if (!longPressFinished) {
            performClick()
        }
    }

    /**
     * Cancels every key job and every per-key state job before clearing both maps, so later key
     * events start fresh.
     */
    fun cancelAllJobs() {
        this.longPressJobs.forEachValue { it.cancel() }
        this.longPressJobs.clear()
        this.keyPressInteractions.forEachValue { it.job.cancel() }
        this.keyPressInteractions.clear()
    }

    override fun applySemantics(
        receiver: ValueConsumer
    ) {
        // The long-click action and its label are published only while onLongClick is set.
        if (this.onLongClick != null) {
            val label: String? = this.onLongClickLabel
            val action: ChainArgsProvider =
                ChainArgsProvider(
                    11,
                    this
                )
            receiver.accept(
                SemanticActionKeys.longClick,
                AccessibilityAction(
                    label,
                    action
                )
            )
        }
    }
}
