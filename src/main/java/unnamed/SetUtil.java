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
    public static CompactSet orEmptyDefault(CompactSet set) {
        Objects.requireNonNull(set);
        set.map.validate();
        return set.size() > 0 ? set : CompactSet.EMPTY;
    }

    public static Set singletonSet(Object o) {
        Set s = Collections.singleton(o);
        Objects.requireNonNull(s);
        return s;
    }

    public SetUtil(int i) {
    }
}
