/*
 * A suspend function with an empty body, so calling it does nothing.
 */
package unnamed

suspend fun noOpCoroutine2() {
}
