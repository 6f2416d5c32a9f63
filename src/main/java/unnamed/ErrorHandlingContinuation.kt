/*
 * A suspending wrapper that passes the throwable straight to the receiver's onError.
 */
package unnamed

public suspend fun Processor.handleError(cause: Throwable) {
    onError(cause)
}
