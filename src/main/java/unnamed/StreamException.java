/*
 * IOException subtype for stream failures, created with or without a message.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException() {
        super();
    }

    public StreamException(String str) {
        super(str);
    }
}
