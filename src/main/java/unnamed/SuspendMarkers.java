package unnamed;

public abstract class SuspendMarkers {
    public static final SearchQuery SUSPEND_NAME = new SearchQuery("kotlin.suspend");

    static {
        new ClassIdentity(StandardPackages.KOTLIN, FqNameConstant.of("suspend"));
    }
}
