/*
 * Wraps a LocalTime so times order, compare equal and hash by the wrapped value alone; MIN and MAX
 * give the day's earliest and latest times as bounds.
 */
package unnamed

import java.io.Serializable
import java.time.LocalTime

class TimeOfDay(val time: LocalTime) : Comparable<TimeOfDay>, Serializable {
    override fun compareTo(other: TimeOfDay) = time.compareTo(other.time)
    override fun equals(other: Any?) = this === other || other is TimeOfDay && time == other.time
    override fun hashCode() = time.hashCode()
    override fun toString(): String = time.toString()

    companion object {
        val MIN = TimeOfDay(LocalTime.MIN)
        val MAX = TimeOfDay(LocalTime.MAX)
    }
}
