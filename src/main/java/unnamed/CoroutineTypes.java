/*
 * Holds the fully qualified name of the experimental coroutine continuation type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class CoroutineTypes {
    public static final FqName continuationType = new FqName("kotlin.coroutines.experimental.Continuation");
}
