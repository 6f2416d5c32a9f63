package unnamed;

import java.io.IOException;

/**
 * Thrown by the byte readers when the stream ends before a value could be read; also raised, with
 * a message, for a protocol violation that is reported as undeliverable.
 */
public final class ParseException2 extends IOException {
    public ParseException2() {
        super();
    }

    public ParseException2(String message) {
        super(message);
    }
}
