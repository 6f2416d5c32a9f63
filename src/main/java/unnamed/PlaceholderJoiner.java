package unnamed;

import java.util.List;

/** Builds an IN-list query: one "?" per value after the start, then the suffix. */
public final class PlaceholderJoiner {
    private PlaceholderJoiner() {
    }

    public static String appendPlaceholders(String suffix, StringBuilder start, List<?> values) {
        androidx.room.util.StringUtil.appendPlaceholders(start, values.size());
        return start.append(suffix).toString();
    }
}
