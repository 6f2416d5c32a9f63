package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public class SetUtil {
    public SetUtil() {
    }

    /**
     * Returns the given set if it has any elements, otherwise the shared empty set.
     */
    public static Set orEmptyDefault(Set set) {
        Objects.requireNonNull(set);
        // kotlin's set builder: freezes the backing map, gives its shared empty set when empty
        return kotlin.collections.SetsKt.build(set);
    }

    public static Set singletonSet(Object o) {
        Set s = Collections.singleton(o);
        Objects.requireNonNull(s);
        return s;
    }

    public SetUtil(int i) {
    }
}
