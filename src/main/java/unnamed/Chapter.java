/*
 * Immutable chapter entry with a start time and an end time in milliseconds, a hidden flag and an
 * optional title. Either time may hold the sentinel value that toString prints as unset. Equality
 * and hashing cover all four fields.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.Objects;
import unnamed.id3.TimedEntry;

public final class Chapter implements TimedEntry {

    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean hidden;
    public final LocaleKey title;

    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, LocaleKey title) {
        // The order check is skipped when either end holds the unset sentinel: start 5000 with end
        // 3000 fails, while an unset start with end 3000 passes.
        Assertions.checkArgument(startTimeMs == -9_223_372_036_854_775_807L ||
                endTimeMs == -9_223_372_036_854_775_807L || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Chapter chapter = (Chapter) o;
        return startTimeMs == chapter.startTimeMs && endTimeMs == chapter.endTimeMs && hidden == chapter.hidden
                && Objects.equals(title, chapter.title);
    }

    @Override
    public final int hashCode() {
        // Standard 17/31 mix over all four fields, with a null title adding 0, so instances that
        // are equal have the same hash.
        int result = 17;
        result = 31 * result + HashUtils.hashLong(startTimeMs);
        result = 31 * result + HashUtils.hashLong(endTimeMs);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + ((title != null) ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // An unset start prints as "UNSET", an unset end is left out, and the hidden and title
        // parts appear only when they are present.
        return "Chapter: " + "startTimeMs=" + ((startTimeMs == -9_223_372_036_854_775_807L) ? "UNSET" : startTimeMs)
                + ((endTimeMs == -9_223_372_036_854_775_807L) ? "" : BuilderAppender.append(endTimeMs, ", endTimeMs="))
                + (hidden ? ", hidden" : "")
                + ((title != null) ? (", title=" + title) : "");
    }

}
