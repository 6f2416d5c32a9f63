/*
 * Suspend action whose mode byte picks one of three animation jobs: moving a state holder to the
 * second-to-last key of an observed list, animating a keyboard callback's holder with a buffer
 * spec, or awaiting a frame with a transition step on every pass until the scope is cancelled. All
 * fields are set once by the constructors and only read by invoke, which casts receiver and
 * payload to the types its mode expects.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// The mode selects which of the three captured actions runs.
class MultiModeLambda {
    val mode: Byte
    val receiver: Any?
    val threshold: Float
    val payload: Any?

    constructor(payload: AnimationTransition) : this(null, 0.0f, payload, 2)

    constructor(receiver: Any?, threshold: Float, payload: Any?, mode: Byte) {
        this.mode = mode
        this.receiver = receiver
        this.threshold = threshold
        this.payload = payload
    }

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Any mode other than 0 or 1 falls through to the frame loop.
        when (this.mode.toInt()) {
            0 -> {
                val state: ObservableState<List<Key2>> = this.payload as ObservableState<List<Key2>>
                // Needs at least two keys; with keys [a, b, c] the target is index 3 - 2 = 1, that
                // is b, and with fewer than two nothing animates.
                if (state.value.size > 1) {
                    val target: Key2 = (state.value[state.value.size - 2])
                    val contentShortcutsButton: StateHolder6 = receiver as StateHolder6
                    contentShortcutsButton.animateTo(this.threshold, target)
                }
                return Unit
            }

            1 -> {
                val animationState: AnimationStateHolder = ((receiver as KeyboardActionCallback).holder) as AnimationStateHolder
                animationState.animate(this.threshold, (this.payload) as BufferSpec)
                return Unit
            }

            else -> {
                val delegate: CoroutineScope = scope
                // The motion scale is read once before the loop, so every frame's step uses the
                // same value even if the context changes.
                val threshold: Float = delegate.coroutineContext.motionScale()

                // The loop only ends through cancellation of the scope; each pass suspends until
                // the frame clock delivers one frame.
                while (delegate.isActive) {
                    val transition: AnimationTransition = this.payload as AnimationTransition
                    val action: MultiStepAction = MultiStepAction(transition, threshold, 4)
                    val controller: ForwardActivityContract = coroutineContext.getFrameClock()
                    controller.awaitFrame(action)
                }

                return Unit
            }
        }
    }
}
