/*
 * An abstract random-access list base; subclasses supply appendLong and removeAt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveArrayList extends l5 implements RandomAccess, p1f {
    public abstract void appendLong(long j);

    public abstract void removeAt(int i);
}
