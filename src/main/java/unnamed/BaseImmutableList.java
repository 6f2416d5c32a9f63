package unnamed;

import java.util.AbstractList;

// Stand-in base for Guava's ImmutableList, whose constructor is package-private.
public abstract class BaseImmutableList extends AbstractList {
    public BaseImmutableList(byte kind) {
    }

    public abstract BaseImmutableList reverse();

    @Override
    public abstract BaseImmutableList subList(int fromIndex, int toIndex);
}
