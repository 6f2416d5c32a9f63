/*
 * Forwards to animate with zero on the given Animated instance.
 */
package unnamed

suspend fun syncCoroutine(animated: Animated) {
    animated.animate(0)
}
