/*
 * Wraps Gson's java.sql.Time adapter factory in a NodeFactory lambda.
 */
package unnamed;

import com.google.gson.internal.sql.SqlTypesSupport;

public final class SqlTimeAdapter {
    public static final NodeFactory FACTORY = (gson, type) -> SqlTypesSupport.TIME_FACTORY.create(gson, type);
}
