package unnamed

import java.text.DateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Timestamps as the app stores them: ISO-8601 instants in UTC (e.g. "2026-12-16T00:25:00.123Z"),
 * the form of the createdAt columns.
 */
object TimeUtil {
    /** The current instant as an ISO-8601 UTC string, always with milliseconds, so the strings sort as their times do. */
    @JvmStatic
    fun now(): String = MILLIS.format(Instant.now())

    // Instant.toString gives 0, 3, 6 or 9 fraction digits, and "…:00Z" sorts after "…:00.5Z" as text.
    private val MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    @JvmStatic
    fun nowInUtc(): String = now()

    @JvmStatic
    fun currentTime(): String = now()

    @JvmStatic
    fun currentTimestamp(): String = now()

    @JvmStatic
    fun nowTimestamp(): String = now()

    /** Parses an ISO-8601 UTC string such as one made by now(). */
    @JvmStatic
    fun parse(timestamp: String): Instant = Instant.parse(timestamp)

    /** Formats epoch milliseconds as a date and time in the device's locale and time zone. */
    @JvmStatic
    fun formatTime(timestamp: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(timestamp))
}
