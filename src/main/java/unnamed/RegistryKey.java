/*
 * Holds a Serializer key with a factory function and a release callback; lock and registry are
 * static, so all instances share one lock and one insertion-ordered set.
 */
package unnamed;

import androidx.datastore.core.Serializer;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegistryKey {
    public final Serializer key;
    public final Function1 factory;
    public final Function0 onRelease;

    public RegistryKey(Serializer key, Function1 factory, Function0 onRelease) {
        this.key = key;
        this.factory = factory;
        this.onRelease = onRelease;
    }

    public static final Object lock = new Object();
    public static final LinkedHashSet registry = new LinkedHashSet();
}
