/*
 * A suspending handler that takes one HandlerInput and returns nothing.
 */
package unnamed

interface SuspendHandler {
    suspend fun handle(input: HandlerInput)
}
