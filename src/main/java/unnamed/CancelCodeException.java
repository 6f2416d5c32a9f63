/*
 * A CancellationException that carries an integer code fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelCodeException extends CancellationException {
    public final int code;

    public CancelCodeException(int i) {
        this.code = i;
    }
}
