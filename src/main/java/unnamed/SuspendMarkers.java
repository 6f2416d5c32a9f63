package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class SuspendMarkers {
    public static final SearchQuery SUSPEND_NAME = new SearchQuery("kotlin.suspend");

    static {
        new ClassIdentity(StandardPackages.KOTLIN, Name.identifier("suspend"));
    }
}
