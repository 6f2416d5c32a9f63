/*
 * Abstract random-access list base that declares appending a long and removing by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class SerializedListBase extends BaseIntList implements RandomAccess, ListLike {
    public abstract void addLong(long j);

    public abstract void removeAt(int i);
}
