/*
 * Base type whose version defaults to VersionInfo.DEFAULT_VERSION and whose string form is the
 * runtime class's simple name.
 */
package unnamed;

public abstract class VersionedItem {
    public int getVersion() {
        return VersionInfo.DEFAULT_VERSION;
    }

    @Override
    public final String toString() {
        String version = getClass().getSimpleName();
        return version;
    }
}
