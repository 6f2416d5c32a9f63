/*
 * Interface that reports whether a class is supported and finds a TypeInfo for it.
 */
package unnamed;

import unnamed.proto.TypeInfo;

public interface ClassLookup {
    boolean supports(Class<?> cls);

    TypeInfo findHandler(Class<?> cls);
}
