/*
 * Builds the shared list of java.sql date and time adapter factories once, when the class loads.
 * If java.sql.Date can be loaded, the list holds three factories. Otherwise the list is empty, so
 * code iterating it works either way.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {
    public static List sqlTypeAdapters;

    static {
        boolean sqlTypesSupported = true;
        try {
            // A ClassNotFoundException here is caught and turns support off instead of failing
            // class loading.
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }
        if (sqlTypesSupported) {
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            // Made unmodifiable so no caller can change the shared list.
            sqlTypeAdapters = Collections.unmodifiableList(Arrays.asList(new NodeFactory[] { SqlDateAdapter.FACTORY, SqlTimeAdapter.FACTORY, SqlTimestampAdapter.FACTORY }));
        } else {
            sqlTypeAdapters = Collections.EMPTY_LIST;
        }
    }
}
