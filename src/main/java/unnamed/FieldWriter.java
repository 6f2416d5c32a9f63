package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter addObject(EncodedField field, Object value) throws IOException;

    FieldWriter addBoolean(EncodedField field, boolean value) throws IOException;

    FieldWriter addInt(EncodedField field, int value) throws IOException;

    FieldWriter addDouble(EncodedField field, double value) throws IOException;

    FieldWriter addLong(EncodedField field, long value) throws IOException;
}
