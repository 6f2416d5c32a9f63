package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements NodeFactory {
    @Override
    public final TypeAdapter2 create(final JsonAdapter2 jsonAdapter2, final TypedListBase typeToken) {
        if (typeToken.getRawType() != Timestamp.class) {
            return null;
        }
        return new TimestampAdapter(jsonAdapter2.getAdapter(Date.class));
    }
}
