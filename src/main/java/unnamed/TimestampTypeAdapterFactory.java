/*
 * Gson factory that handles only java.sql.Timestamp, wrapping Gson's own Date adapter; returning
 * null for other types lets Gson try its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements NodeFactory {
    @Override
    public final TypeAdapter create(final Gson jsonAdapter2, final TypeToken typeToken) {
        if (typeToken.getRawType() != Timestamp.class) {
            return null;
        }
        return new TimestampAdapter(jsonAdapter2.getAdapter(Date.class));
    }
}
