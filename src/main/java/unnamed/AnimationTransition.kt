/*
 * Models a tree of transitions in which each node keeps its target value, the current segment (an
 * initial and target pair), timing state, its own animation values and its child transitions, and
 * attaches itself to its target when built. setTargetValue or animateTo record a new segment; seek
 * and advanceTo then drive every animation and each child whose target differs from its current
 * state, and advanceTo calls finish once all are done. Times are nanoseconds, Long.MIN_VALUE in
 * startTime means not started, and only the root stores play time. startPlayback freezes specs
 * against an AnimationClock, and updateValues later samples them at the clock's fraction.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A null parent makes this node the root: only the root writes rootPlayTime, and children read it
 * through the parent chain.
 */
abstract class AnimationTransition(val target: ChannelBase, val parent: AnimationTransition?, val label: String) {
    /**
     * Starts equal to the target's current state, so a parent skips this node in seek and
     * advanceTo until its target is changed.
     */
    val targetValue: SnapshotValueState = MutableStateFactory.of(target.createState())
    /**
     * Starts null; setPendingState acts only when a non-null pending value is cleared back to
     * null.
     */
    val pendingState: SnapshotValueState = MutableStateFactory.of(null)

    /** Initial and target value of the current segment */
    val segment: SnapshotValueState = MutableStateFactory.of(
        ObjectPair(target.createState(), target.createState())
    )

    /**
     * Written only by setRootTime, which ignores calls on non-root nodes.
     */
    val rootPlayTime = ParcelableLongState(0L)
    /**
     * Long.MIN_VALUE marks "not started": seek and advanceTo record the first play time here,
     * while finish and animateTo reset it.
     */
    val startTime = ParcelableLongState(Long.MIN_VALUE)

    /**
     * Set true by setTargetValue and setPendingState only while startTime is unset; seek and
     * advanceTo always clear it.
     */
    val running: SnapshotValueState = MutableStateFactory.of(false)
    val animations = SnapshotParcelableList<AnimationValue>()
    val children: SnapshotParcelableList<AnimationTransition> = SnapshotParcelableList()
    /**
     * Set true by animateTo and never cleared here; while it is true, observeTarget stops pushing
     * new target values.
     */
    val changed: SnapshotValueState = MutableStateFactory.of(false)
    /**
     * Derived from totalDurationMillis, so it follows the playTime of every animation and
     * descendant.
     */
    val deferredCache = LazyFactory.derived { totalDurationMillis }

    init {
        // Registering with the target in init means the target knows this transition before any
        // method runs.
        target.attach(this)
    }

    /**
     * Composer entry point: it feeds targetState into setTargetValue and, while no animation has a
     * clock, remembers a coroutine scope and a disposable effect tied to this transition.
     */
    fun observeTarget(targetState: Any?, composer: ComposeRecorder, changedFlags: Int) {
        composer.startRestartGroup(-1493585151)
        // When bits 1 and 2 of changedFlags are clear, the targetState bits are worked out here: 4
        // if the composer reports a change, else 2, using instance comparison when bit 8 is set.
        // Example: changedFlags 0 with a changed value gives dirty 4.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (if ((changedFlags and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            // The same scheme one field over: 32 when this transition changed, 16 when not, unless
            // the caller already supplied bits in 0x30.
            dirty = dirty or if (composer.changed(this)) 32 else 16
        }
        // The body runs unless the composer decides to skip it; dirty and 0x13 equal to 18 means
        // both inputs were reported unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Once animateTo has set changed, only an empty group is emitted and the target is
            // left alone.
            if (!isChanged) {
                composer.startReplaceGroup(466062241)
                setTargetValue(targetState)
                // Dirty bits 0x70 equal to 32 means this transition itself changed, which forces
                // the remembered state and effect to be rebuilt.
                val thisChanged = (dirty and 0x70) == 32
                var hasNoPendingAnimations = composer.rememberedValue()
                if (thisChanged || hasNoPendingAnimations === ComposerMarkers.EMPTY) {
                    // A derived state that is true only while hasPendingAnimation finds no
                    // animation with a clock anywhere in the tree.
                    hasNoPendingAnimations = LazyFactory.derived { !hasPendingAnimation() }
                    composer.updateRememberedValue(hasNoPendingAnimations)
                }
                // The scope and effect are set up only while no clock-driven playback is pending.
                if ((hasNoPendingAnimations as ReadableState).value as Boolean) {
                    composer.startReplaceGroup(466470356)
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === ComposerMarkers.EMPTY) {
                        rememberedScope = EffectCalls.rememberedScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    // The effect is recreated when the scope or this transition changes
                    val effectChanged = composer.changedInstance(scope) or thisChanged
                    var onDispose = composer.rememberedValue()
                    if (effectChanged || onDispose === ComposerMarkers.EMPTY) {
                        // Rebuilt only when the scope or transition changed, or nothing was
                        // remembered yet, so the same action object survives plain recompositions.
                        onDispose = CoroutineEffectAction(scope, this, 9.toByte())
                        composer.updateRememberedValue(onDispose)
                    }
                    EffectHelper.disposableEffect(scope, this, onDispose as CoroutineEffectAction, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(467712929)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(467722849)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null restart scope gets a block that re-runs observeTarget with the same arguments
        // and bit 1 set in changedFlags.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = { nextComposer: ComposeRecorder, _: Int ->
                observeTarget(targetState, nextComposer, changedFlags or 1)
            }
        }
    }

    /**
     * Longest playTime across this node's animations and, recursively, its children; empty lists
     * give 0. Example: animations at 300 and 500 with a child at 700 give 700.
     */
    val totalDurationMillis: Long
        get() {
            var result = 0L
            for (i in animations.indices) {
                val animation = animations[i]
                result = kotlin.math.max(result, animation.playTime.getAsLong())
            }
            for (i in children.indices) {
                val child = children[i]
                result = kotlin.math.max(result, child.totalDurationMillis)
            }
            return result
        }

    /**
     * Drops the frozen spec and clock and clears initialized for every animation, recursing into
     * every child.
     */
    fun clearValues() {
        for (i in animations.indices) {
            animations[i].let { animation ->
                animation.frozenState = null
                animation.clock = null
                animation.initialized = false
            }
        }
        for (i in children.indices) {
            children[i].clearValues()
        }
    }

    /**
     * Depth-first search that returns true at the first animation with a clock, checking this node
     * before its children.
     */
    fun hasPendingAnimation(): Boolean {
        for (i in animations.indices) {
            if (animations[i].clock != null) {
                return true
            }
        }
        for (i in 0 until children.size) {
            val child = children[i]
            if (child.hasPendingAnimation()) {
                return true
            }
        }
        return false
    }

    /**
     * Follows parent links up to the root, so every node in the tree reports the root's play time.
     */
    val rootPlayTimeNanos: Long
        get() = parent?.rootPlayTimeNanos ?: rootPlayTime.getAsLong()

    val segmentInternal: StateSegment
        get() = segment.value as StateSegment

    val isChanged: Boolean
        get() = changed.value as Boolean

    fun advanceTo(playTimeNanos: Long, shouldCompleteAnimation: Boolean) {
        // The first call records the start time and marks the target's owning flag; later calls
        // only set the flag again if something cleared it.
        if (startTime.getAsLong() == Long.MIN_VALUE) {
            startTime.setAsLong(playTimeNanos)
            (target.owningTransition as SnapshotValueState).value = true
        } else if (!((target.owningTransition as SnapshotValueState).value as Boolean)) {
            (target.owningTransition as SnapshotValueState).value = true
        }

        setRunning(false)
        var allFinished = true
        for (i in animations.indices) {
            animations[i].let { animation ->
                val finished = animation.finished
                if (!(finished.value as Boolean)) {
                    // With shouldCompleteAnimation, each unfinished animation is sampled at its
                    // spec's full duration, so it lands on its end value in this one call.
                    val playTime = if (shouldCompleteAnimation) {
                        animation.spec().durationNanos()
                    } else {
                        playTimeNanos
                    }
                    animation.updateValue(
                        animation.spec().valueAt(playTime)
                    )
                    // currentValue takes the spec's velocity at the same play time, not its value.
                    animation.currentValue = animation.spec().velocityAt(playTime)

                    if (animation.spec().isFinishedAt(playTime)) {
                        finished.value = true
                    }
                }
                // Checked after the update, so an animation that finishes on this frame does not
                // hold back finish.
                if (!(finished.value as Boolean)) {
                    allFinished = false
                }
            }
        }
        for (i in 0 until children.size) {
            children[i].let { transition ->
                // Only advance children whose target state has already changed
                if (transition.targetValue.value != transition.target.createState()) {
                    transition.advanceTo(playTimeNanos, shouldCompleteAnimation)
                }
                // A child still away from its target after advancing keeps the parent from
                // finishing.
                if (transition.targetValue.value != transition.target.createState()) {
                    allFinished = false
                }
            }
        }
        // Reached only when every animation has finished and no child's target differs from its
        // current state.
        if (allFinished) {
            finish()
        }
    }

    /** Ends the animation by jumping to the target state */
    fun finish() {
        // Resets the start time, copies the target value into a MutableTransitionTarget, zeroes
        // root time and clears the owning flag, then repeats for every child; changed is left as
        // it is.
        startTime.setAsLong(Long.MIN_VALUE)
        if (target is MutableTransitionTarget) {
            target.setCurrentState(targetValue.value)
        }
        setRootTime(0)
        (target.owningTransition as SnapshotValueState).value = false
        for (i in 0 until children.size) {
            children[i].finish()
        }
    }

    /**
     * Any fraction other than -4 or -5 is just stored in each animation's lastValue. For -4 and -5
     * the spec is unfrozen if needed, then start and end collapse to its end value (-4) or start
     * value (-5), and playTime becomes the full duration.
     */
    fun setPlaybackState(proportionFraction: Float) {
        for (i in animations.indices) {
            animations[i].let { animation ->
                if (proportionFraction != -4.0f && proportionFraction != -5.0f) {
                    animation.lastValue.setAsFloat(proportionFraction)
                } else {
                    // A frozen spec first hands its start value back to the live spec, and the
                    // clock is dropped so updateValues leaves this animation alone.
                    animation.frozenState?.let {
                        animation.spec().setStartValue(it.startValue)
                        animation.clock = null
                        animation.frozenState = null
                    }
                    val sameTargetState = if (proportionFraction == -4.0f) {
                        animation.spec().endValue
                    } else {
                        animation.spec().startValue
                    }
                    animation.spec().setStartValue(sameTargetState)
                    animation.spec().setEndValue(sameTargetState)
                    animation.updateValue(sameTargetState)
                    animation.spec().durationNanos().let {
                        animation.playTime.setAsLong(it)
                    }
                }
            }
        }
        for (i in 0 until children.size) {
            children[i].setPlaybackState(proportionFraction)
        }
    }

    /**
     * Resets the start time and owning flag, records the new segment when anything differs,
     * cascades to children already changed, and seeks every animation to 0.
     */
    fun animateTo(initialState: Any?, targetState: Any?) {
        startTime.setAsLong(Long.MIN_VALUE)
        (target.owningTransition as SnapshotValueState).value = false
        // The state is rewritten unless changed is already set and both the current state and the
        // target match. Example: repeating animateTo(A, B) after a prior animateTo(A, B) leaves
        // the segment as it is.
        if (!isChanged || target.createState() != initialState || targetValue.value != targetState) {
            // Only a MutableTransitionTarget can be moved to initialState; other targets keep
            // their own current state.
            if (target.createState() != initialState && target is MutableTransitionTarget) {
                target.setCurrentState(initialState)
            }
            targetValue.value = targetState
            changed.value = true
            segment.value = ObjectPair(initialState, targetState)
        }

        // Cascade animateTo to all the children
        for (i in 0 until children.size) {
            children[i].let {
                if (it.isChanged) {
                    // Each child is re-aimed at its own current and target values, so its segment
                    // is kept unless they drifted.
                    it.animateTo(it.target.createState(), it.targetValue.value)
                }
            }
        }
        for (i in animations.indices) {
            // Every animation restarts from play time 0 for the new segment.
            animations[i].seek(0L)
        }
    }

    fun seek(playTimeNanos: Long) {
        if (startTime.getAsLong() == Long.MIN_VALUE) {
            // Set the starting point of the animation.
            startTime.setAsLong(playTimeNanos)
        }
        // Only the root stores this time; children read it through rootPlayTimeNanos.
        setRootTime(playTimeNanos)
        setRunning(false)
        for (i in animations.indices) {
            animations[i].seek(playTimeNanos)
        }
        for (i in children.indices) {
            children[i].let { transition ->
                // Only seek children whose target state has already changed
                if (transition.targetValue.value != transition.target.createState()) {
                    transition.seek(playTimeNanos)
                }
            }
        }
    }

    /**
     * Prepares clock-driven playback: for each animation it freezes the spec when needed, stages a
     * pending state from the current value, sets playTime to the spec's duration and marks it
     * initialized, then repeats for every child.
     */
    fun startPlayback(clock: AnimationClock) {
        for (i in animations.indices) {
            val animation = animations[i]
            val currentState = animation.valueState

            // Freeze the current spec so that it can be played back with the given clock
            if (animation.spec().startValue != animation.spec().endValue) {
                // A spec whose start and end are equal is not frozen, and any clock the animation
                // already had is kept.
                animation.frozenState = animation.spec()
                animation.clock = clock
            }

            // Initial and target are both the current value, and the velocity is copied so later
            // changes to currentValue don't reach it.
            val animationState = AnimationSpecState(
                animation.typeConverter, animation.initialValue,
                currentState.value, currentState.value,
                animation.currentValue.copy()
            )
            animation.pendingAnimation.value = animationState

            animation.spec().durationNanos().let {
                animation.playTime.setAsLong(it)
            }
            animation.initialized = true
        }
        for (i in children.indices) {
            children[i].startPlayback(clock)
        }
    }

    /**
     * Non-root calls are ignored, keeping a single time source for the tree.
     */
    fun setRootTime(playTimeNanos: Long) {
        if (parent == null) {
            rootPlayTime.setAsLong(playTimeNanos)
        }
    }

    fun setRunning(value: Boolean) {
        running.value = value
    }

    /**
     * Samples each frozen spec at the clock's fraction, writes the value into the live spec and
     * animation, and releases the clock once its duration is reached; children are updated the
     * same way.
     */
    fun updateValues() {
        for (i in animations.indices) {
            animations[i].let { animation ->
                val clock = animation.clock
                if (clock != null) {
                    val animationSpec = animation.frozenState
                    if (animationSpec != null) {
                        // Example: a clock of 1_000_000_000 ns at fraction 0.25 gives playTime
                        // 250_000_000.
                        val playTime = MathUtils.roundToLong(
                            clock.durationNanos.toDouble() * clock.fraction
                        )
                        val value = animationSpec.valueAt(playTime)

                        if (animation.initialized) {
                            // An initialized animation also gets this value as its end, so start
                            // and end collapse onto the sampled value.
                            animation.spec().setEndValue(value)
                        }

                        animation.spec().setStartValue(value)
                        animation.spec().durationNanos().let {
                            animation.playTime.setAsLong(it)
                        }
                        // lastValue of -2, as written by setTargetValue and setPendingState, or an
                        // initialized animation takes the value directly; otherwise it seeks to
                        // its time source's current play time.
                        if (animation.lastValue.getAsFloat() == -2.0f ||
                            animation.initialized
                        ) {
                            animation.updateValue(value)
                        } else {
                            animation.seek(animation.timeSource.currentPlayTime())
                        }

                        // Reaching the clock's duration drops clock and frozen spec, letting
                        // hasPendingAnimation turn false; before that, only firstFrame is cleared.
                        if (playTime >= clock.durationNanos) {
                            animation.clock = null
                            animation.frozenState = null
                        } else {
                            clock.firstFrame = false
                        }
                    }
                }
            }
        }
        for (i in 0 until children.size) {
            children[i].updateValues()
        }
    }

    /** Set to a target state that's neither the initial value nor the target value */
    fun setPendingState(value: Any?) {
        val previousPending = pendingState.value
        // True only when a pending value is being cleared and the target already equals the
        // current state. Example: pending X, then null, with target and state both B, animates
        // from X to B.
        val compositionCompleted = previousPending != null && value == null &&
                targetValue.value == target.createState()
        pendingState.value = value
        if (compositionCompleted) {
            // Animate from the previous pending state to the current target.
            segment.value = ObjectPair(previousPending, targetValue.value)
            // Moves the target back to the old pending value so the new segment starts where it
            // was shown.
            target.setCurrentState(previousPending)
            // Start the clock if not already started
            if (startTime.getAsLong() == Long.MIN_VALUE) {
                setRunning(true)
            }
            for (i in animations.indices) {
                // Marks each animation so updateValues writes sampled values directly instead of
                // seeking.
                animations[i].lastValue.setAsFloat(-2.0f)
            }
        }
    }

    /**
     * No-op when the value equals the current target; otherwise records a segment from the old
     * target to the new one.
     */
    fun setTargetValue(value: Any?) {
        if (targetValue.value != value) {
            segment.value = ObjectPair(targetValue.value, value)
            // A current state that lags the old target is first moved onto it, so the new segment
            // starts from the target actually reached.
            if (target.createState() != targetValue.value) {
                // Sync up the current initial value.
                target.setCurrentState(targetValue.value)
            }
            targetValue.value = value

            // Start the clock if not already started
            if (startTime.getAsLong() == Long.MIN_VALUE) {
                setRunning(true)
            }
            for (i in animations.indices) {
                animations[i].lastValue.setAsFloat(-2.0f)
            }
        }
    }

    override fun toString(): String {
        // Lists each animation followed by ", ", including after the last one.
        var result = "Transition animation values: "
        for (i in animations.indices) {
            result = "$result${animations[i]}, "
        }
        return result
    }
}
