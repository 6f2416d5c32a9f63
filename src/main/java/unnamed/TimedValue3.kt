/*
 * Pairs a value with a duration, and toString labels it TimedValue.
 */
package unnamed

import kotlin.time.Duration

internal data class TimedValue3<out T>(
    val value: T,
    val duration: Duration
) {
    override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
