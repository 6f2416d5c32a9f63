package unnamed

import java.util.Objects
import kotlin.math.abs

/**
 * One shared zero-length array; being empty, it can be reused without copying.
 */
val EMPTY_STACK_TRACE = arrayOfNulls<StackTraceElement>(0)

/**
 * Animate scroll to the given item.
 *
 * @param index Scroll to which index to be set
 * @param scrollPadding Offset handed to each scroll step
 */
internal suspend fun animateToIndex(
    spring: SpringFunction,
    index: Int,
    scrollPadding: Int,
    layout: LayoutState
) {
    if (index < 0) {
        Preconditions4.checkArgument("Index should be non-negative")
    }

    try {
        // Each step covers at most maxSpeed, and at least minimumSpeed when it is shorter.
        val maxSpeed = layout.toPx(2500f)
        val simpleViewSpeed = layout.toPx(1500f)
        val minimumSpeed = layout.toPx(50f)
        // Held in a ref so FlingAnimationAction can clear it and end the while loop below.
        var loopPermitHack = BooleanRef(0)
        loopPermitHack.value = true
        var spec = DragState(0)
        spec.value = UserComposables.createSpec(30, 0f, 0f)
        // When the item is already in range, only the final scroll is left.
        if (isInRange(spring, index)) {
            // The throw jumps straight to the catch branch, carrying the remaining distance and
            // the spec for one final animation.
            throw AnimationInterruptedException(spring.calculateDistanceTo(index), spec.value as SpecState)
        }

        // Direction is fixed once, so every step's sign comes from it rather than from the sign of
        // distance.
        val goingForward = index > (spring.scroll as ScrollState).currentIndex()
        //  Keeps track of how many loops we've made over a certain case.
        val iterations = CountHolder(0)
        iterations.count = 1

        // Keep scrolling until the loop flag is cleared
        while (loopPermitHack.value) {

            //  Stop when there are no items to scroll through
            if (spring.kind == 0) {
                // Kind 0 reads the item count from ScrollState layout info; any other kind reads
                // it from LazyScrollSource.
                if ((spring.scroll as ScrollState).layoutInfo().itemCount <= 0) {
                    break
                }
            } else {
                if ((spring.scroll as LazyScrollSource).itemCount() <= 0) {
                    break
                }
            }

            val distance = spring.calculateDistanceTo(index)

            // With maxSpeed 2500: distance 800 gives a step of 800, distance 10 is raised to
            // minimumSpeed (50), and distance 4000 is capped at 2500.
            val distanceToScroll =
                if (abs(distance) < maxSpeed) {
                    val coercedDistance = maxOf(
                        abs(distance.toFloat()),
                        minimumSpeed
                    )
                    if (goingForward) coercedDistance else -coercedDistance
                } else {
                    if (goingForward) maxSpeed else -maxSpeed
                }

            var scrolledX = FloatRef()

            spec.value = UserComposables.copySpec(spec.value as SpecState, 0f, 0f, 30)
            // A non-zero current value makes the next animateTo run as sequential.
            val lastScrollX: Float = ((spec.value as SpecState).currentValue() as Number).toFloat()

            var actionFunction = FlingAnimationAction(
                spring,
                index,
                distanceToScroll,
                scrolledX,
                loopPermitHack,
                goingForward,
                simpleViewSpeed,
                iterations,
                scrollPadding,
                spec
            )

            //  Call smooth scroll by given distance
            Arithmetic.animateTo(
                spec.value as SpecState,
                distanceToScroll,
                sequential = !(lastScrollX == 0f),
                block = actionFunction
            )

            iterations.count++
        }

        // Also runs after the zero-item break, so the call always ends on a snap to index.
        spring.snapToItem(index)
    } catch (e: AnimationInterruptedException) {
        val interruptedSpec = e.spec
        var distance = e.distance
        var copySpec = UserComposables.copySpec(interruptedSpec, 0f, 0f, 30)
        var scrolledX = FloatRef()

        var actionFunction = ActionFunction2(distance, scrolledX, spring, 1.toByte())
        //  Call smooth scroll by given distance
        Arithmetic.animateTo(
            copySpec,
            distance,
            sequential = !((copySpec.currentValue() as Number).toFloat() == 0f),
            block = actionFunction
        )

        spring.snapToItem(index)
    }
}

fun isInRange(spring: SpringFunction, index: Int): Boolean {
    val fixedDepth = spring.firstVisibleIndex()
    // Both ends inclusive.
    return index in fixedDepth..spring.lastIndex()
}

fun shouldContinueScroll(
    goingForward: Boolean,
    spring: SpringFunction,
    index: Int
): Boolean {
    // True when the first visible item has passed index in the travel direction, or sits at index
    // offset that way.
    return if (goingForward) {
        spring.firstVisibleIndex() > index ||
            (spring.firstVisibleIndex() == index && spring.firstVisibleOffset() > 0)
    } else {
        spring.firstVisibleIndex() < index ||
            (spring.firstVisibleIndex() == index && spring.firstVisibleOffset() < 0)
    }
}

/**
 * target.third and target.fourth are passed again in later calls, so reordering the calls changes
 * which values they see.
 */
internal fun addProjective(source: IntArrayBuffers, target: IntArrayBuffers) {
    var left = source.first
    var right = target.first
    var fourth = target.fourth
    PerpsComponents.multiplyFieldElements(left, right, fourth)
    left = source.second
    right = target.second
    var third = target.third
    PerpsComponents.multiplyFieldElements(left, right, third)
    left = source.third
    PerpsComponents.multiplyFieldElements(left, third, fourth)
    left = source.fourth
    PerpsComponents.multiplyFieldElements(left, target.first, target.second)
}

internal fun Measurable.asValueHolder(): FloatBoolState? {
    return parentData as? FloatBoolState
}

/**
 * A null receiver yields 0f.
 */
fun FloatBoolState?.getValueOrZero(): Float {
    return this?.weight ?: 0f
}

/**
 * Attaches the frames returned by [composableStackTrace] to this throwable as a
 * suppressed [ProvidedTraceException]. A failure while collecting the frames is
 * attached as suppressed instead.
 *
 * Returns `true` if the collected trace has frames, `false` otherwise.
 */
fun Throwable.addSuppressedIfNeeded(composableStackTrace: () -> FrameGroup?): Boolean {
    // This exception was previously processed, so we can skip it
    if (FileOverridesHelper.EMPTY.chainOf(this).any { it is ProvidedTraceException }) return false

    var hasFrames = false
    val suppressed = runCatching {
        val groupedTrace = composableStackTrace()
        hasFrames = groupedTrace?.frames?.let {
            // A frame that is not a ComposeStackTraceFrame throws ClassCastException, which is
            // attached as suppressed; otherwise grouped traces yield false, so they never produce
            // a ProvidedTraceException.
            if (groupedTrace.grouped) {
                for (position in it.indices) {
                    it[position] as ComposeStackTraceFrame
                }
                false
            } else {
                it.isNotEmpty()
            }
        } ?: false
        // hasFrames is true only when groupedTrace is non-null, so requireNonNull cannot fail
        // here.
        if (hasFrames) ProvidedTraceException(Objects.requireNonNull(groupedTrace)) else null
    }.getOrElse { ex -> ex }
    if (suppressed != null) {
        ThrowableFormatter.addSuppressed(this, suppressed)
    }
    return hasFrames
}
