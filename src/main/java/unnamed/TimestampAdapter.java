/*
 * Reading turns the decoded Date into a Timestamp at the same millisecond, and writing passes the
 * Timestamp straight on.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes a java.sql.Timestamp through the Gson adapter for Date that
 * TimestampTypeAdapterFactory hands it.
 */
public final class TimestampAdapter extends TypeAdapter<Timestamp> {
    public final TypeAdapter<Date> dateAdapter;

    public TimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Timestamp read(JsonReader in) throws IOException {
        Date date = this.dateAdapter.read(in);
        // A null from the date adapter stays null rather than becoming a Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so the date adapter writes it as any Date.
        this.dateAdapter.write(out, value);
    }
}
