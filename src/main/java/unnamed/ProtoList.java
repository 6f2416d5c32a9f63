package unnamed;

import java.util.List;

/**
 * A list that can hand out a mutable copy of itself with a given capacity.
 */
public interface ProtoList<E> extends List<E> {
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
