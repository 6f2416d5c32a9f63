package unnamed;

import java.util.List;

/** Kotlin's shared empty list (what emptyList() returns), under the names the compiled code reads. */
public final class EmptyList2 {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;
    public static final List EMPTY_LIST = INSTANCE;
    public static final List EMPTY = INSTANCE;

    private EmptyList2() {
    }
}
