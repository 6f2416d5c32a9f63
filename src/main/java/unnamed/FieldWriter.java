/*
 * Declares a sink that writes typed values under field descriptors, each call returning a
 * FieldWriter to continue with. Implementers provide the five add methods. The write defaults
 * forward to them unchanged. Only object, boolean, int and long have write forms; doubles go
 * through addDouble directly.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter addObject(FieldDescriptor field, Object value) throws IOException;

    FieldWriter addBoolean(FieldDescriptor field, boolean value) throws IOException;

    FieldWriter addInt(FieldDescriptor field, int value) throws IOException;

    FieldWriter addDouble(FieldDescriptor field, double value) throws IOException;

    FieldWriter addLong(FieldDescriptor field, long value) throws IOException;

    default FieldWriter writeValue(FieldDescriptor field, Object value) throws IOException {
        return addObject(field, value);
    }

    default FieldWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException {
        return addBoolean(field, value);
    }

    default FieldWriter writeInt(FieldDescriptor field, int value) throws IOException {
        return addInt(field, value);
    }

    default FieldWriter writeLong(FieldDescriptor field, long value) throws IOException {
        return addLong(field, value);
    }
}
