/*
 * Helpers that decide whether a property name is filtered out by an exclusion set and an optional
 * inclusion set.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.IgnorePropertiesUtil;

import java.util.Collection;
import java.util.Set;

public abstract class FilterUtils {
    /**
     * Returns null when there is nothing to check. A non-null but empty ignorals set still
     * produces a checker.
     */
    public static IgnorePropertiesUtil.Checker buildFilter(Set<String> propertiesToExclude, Set<String> ignorals) {
        if(ignorals == null && (propertiesToExclude == null || propertiesToExclude.isEmpty())) {
            return null;
        }
        return IgnorePropertiesUtil.Checker.construct(propertiesToExclude, ignorals);
    }

    /**
     * True means the value is filtered out: it is in propertiesToExclude, or it is missing from
     * allowedProps when that set is given. For example, with excluded {a} and allowed {a, b}, a
     * gives true, b gives false and c gives true.
     */
    public static boolean matchesFilter(String value, Collection<String> propertiesToExclude, Collection<String> allowedProps) {
        if(propertiesToExclude == null && allowedProps == null) {
            return false;
        }
        if(allowedProps == null) {
            return propertiesToExclude.contains(value);
        }
        if(propertiesToExclude == null) {
            return !allowedProps.contains(value);
        }
        if(!allowedProps.contains(value) || propertiesToExclude.contains(value)) {
            return true;
        }
        return false;
    }
}
