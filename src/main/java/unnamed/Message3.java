/*
 * Base for messages that compute a size and write themselves to an OutputContext, possibly
 * throwing IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class Message3 {

    protected int memoizedHashCode;

    public abstract int computeSize(SizeContext sizeContext);

    public abstract void writeTo(OutputContext outputContext) throws IOException;
}
