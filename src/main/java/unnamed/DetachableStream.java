package unnamed;

import java.io.InputStream;

/**
 * An input stream that a wrapping ForwardingInputStream can detach from: the wrapper marks it
 * detached and has it release what it holds.
 */
public abstract class DetachableStream extends InputStream {
    public boolean detached;

    public abstract void release();
}
