/*
 * Holds the fully qualified name kotlin.suspend, and its static initializer also builds a ClassId
 * for suspend in the Kotlin built-ins package without keeping it.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class SuspendMarkers {
    public static final FqName SUSPEND_NAME = new FqName("kotlin.suspend");

    static {
        new ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"));
    }
}
