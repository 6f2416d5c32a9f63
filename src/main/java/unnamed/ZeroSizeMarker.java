/*
 * Singleton VersionedItem whose version is always zero; EMPTY is the shared instance.
 */
package unnamed;

public final class ZeroSizeMarker
        extends VersionedItem {
    public static final ZeroSizeMarker EMPTY = new ZeroSizeMarker();

    @Override
    public final int getVersion() {
        return 0;
    }
}
