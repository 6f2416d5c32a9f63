/*
 * Turns each parsed Date, by its millisecond time, into a java.sql.Date when kind is 0 and into a
 * java.sql.Timestamp otherwise.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

public final class SqlDateType extends DefaultDateTypeAdapter.DateType {
    public final byte kind;

    public SqlDateType(Class type, byte kind) {
        super(type);
        this.kind = kind;
    }

    @Override
    protected java.util.Date deserialize(java.util.Date date) {
        return kind == 0 ? new java.sql.Date(date.getTime()) : new java.sql.Timestamp(date.getTime());
    }
}
