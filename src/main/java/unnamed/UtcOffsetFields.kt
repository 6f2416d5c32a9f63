/*
 * Holds the optional sign, hours, minutes and seconds of a UTC offset and builds a java.time
 * ZoneOffset from them, wrapped in ZoneOffsetHolder. Equality compares all four fields, and
 * toString prints "??" for each null field.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneOffset

class UtcOffsetFields(override var sign: Boolean?,
                      override var hours: Int?,
                      override var minutes: Int?,
                      override var seconds: Int?
) : SettingsStore,
        CopyableFields {

    override fun copy(): Any = UtcOffsetFields(sign, hours, minutes, seconds)

    fun toZoneOffset(): ZoneOffsetHolder {
        // A sign of true means negative. The sign is applied to every present component, because
        // ZoneOffset requires all parts to share one sign.
        val sgn = if (sign == true) -1 else 1
        val h = hours?.let { it * sgn }
        val m = minutes?.let { it * sgn }
        val s = seconds?.let { it * sgn }

        try {
            if (h != null) {
                return ZoneOffsetHolder(ZoneOffset.ofHoursMinutesSeconds(h,
                        m ?: 0, s ?: 0))
            } else {
                // When hours are absent, minutes are split into hours and a remainder. For
                // example, minutes 90 give 1 hour 30 minutes.
                if (m != null) return ZoneOffsetHolder(ZoneOffset
                        .ofHoursMinutesSeconds(m / 60, m % 60, s ?: 0))
                else return ZoneOffsetHolder(ZoneOffset
                        .ofTotalSeconds(s ?: 0))
            }
        } catch (ex: DateTimeException) {
            // Out-of-range input, such as an offset beyond 18 hours, is rethrown as an
            // IllegalArgumentException.
            throw IllegalArgumentException(ex)
        }

    }

    override fun equals(other: Any?): Boolean {
        return other is UtcOffsetFields && sign == other.sign && hours == other.hours &&
                minutes == other.minutes && seconds == other.seconds
    }

    override fun hashCode(): Int {
        return (sign?.hashCode() ?: 0) + (hours?.hashCode() ?: 0) +
                (minutes?.hashCode() ?: 0) + (seconds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "${ when(sign) { true -> "-"; false -> "+"; else -> " " } }" +
                "${ hours ?: "??" }:${ minutes ?: "??" }:${ seconds ?: "??" }"
    }
}
