package unnamed;

import java.io.IOException;

/**
 * The context an object encoder writes named fields into.
 */
public interface EncoderSink {
    void add(FieldDescriptor field, Object value) throws IOException;
}
