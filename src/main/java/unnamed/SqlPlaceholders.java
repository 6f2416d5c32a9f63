package unnamed;

import java.util.List;

/** Builds the placeholder list of a SQL "IN (...)" clause whose values are bound separately. */
public final class SqlPlaceholders {

    private SqlPlaceholders() {
    }

    /** Appends one "?" per item of values (comma-separated), then suffix; returns the SQL. */
    public static String appendIn(String suffix, StringBuilder sql, List<?> values) {
        int size = values.size();
        for (int i = 0; i < size; i++) {
            sql.append('?');
            if (i < size - 1) {
                sql.append(',');
            }
        }
        sql.append(suffix);
        return sql.toString();
    }
}
