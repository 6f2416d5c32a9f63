package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one object into an encoder context (the object encoders of the bundled
 * Firebase encoders copy). The value and the context arrive untyped; each encoder casts them to
 * the record and writer types it knows.
 */
public interface Encoder2 {
    void encode(Object value, Object context) throws IOException;
}
