/*
 * Holds one circle id string; equality and hashing compare that id.
 */
package unnamed

data class CircleDeleteEvent(
    val circleId: String
)
