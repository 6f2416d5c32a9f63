/*
 * Wraps Gson's java.sql.Date adapter factory in a NodeFactory lambda.
 */
package unnamed;

import com.google.gson.internal.sql.SqlTypesSupport;

public final class SqlDateAdapter {
    public static final NodeFactory FACTORY = (gson, type) -> SqlTypesSupport.DATE_FACTORY.create(gson, type);
}
