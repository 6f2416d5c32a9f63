/*
 * Zero-argument function whose action is picked by the mode byte given at construction. Mode 0
 * starts an animation for the first visible top-level screen at most once per owner, then returns
 * the holder's current pointer event. Any other mode walks the owner's screens and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

import kotlinx.coroutines.launch

class StateDispatchLambda(
    private val owner: ScreenStateHolder,
    private val mode: Byte,
) : LambdaBase<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (mode.toInt()) {
            0 -> {
                val started = owner.animationStarted
                val holder = owner.stateHolder
                val host = owner.host
                // Returns early once started, or when the host is inactive or the holder is not
                // running; isRunning.value must be a Boolean or the cast throws.
                if (started || !host.isActive() || !(holder.isRunning.value as Boolean)) {
                    return holder.currentValue() as PointerEvent
                }
                val matchingScreen = owner.visibleScreens().firstOrNull {
                    it.isTopLevel()
                }
                if (matchingScreen != null) {
                    val animation = matchingScreen.config().animation
                    if (animation is ShapeSpecProvider) {
                        val startAlpha = animation.startAlpha
                        val req = animation.durationMs

                        // packed pair of 1f values
                        val window = ShapeSpecProvider(startAlpha, req, PointerEvent(4575657222473777152L))
                        // The launched action gets the owner, the rebuilt spec with the original
                        // start alpha and duration, and the code 26.
                        host.scope.launch(block = ReceiveStringsAction(owner, window, 26))
                    }
                    // Set even when the animation is not a ShapeSpecProvider, so any found
                    // top-level screen stops later attempts through the check above.
                    owner.animationStarted = true
                }
                return holder.currentValue() as PointerEvent
            }

            else -> {
                // Other modes stop at the first screen that is both top-level and settled.
                val all = owner.screens()
                for (i in all.indices) {
                    val screen = all[i]
                    if (screen.isTopLevel() && screen.isSettled()) break
                }
                return Unit
            }
        }
    }
}
