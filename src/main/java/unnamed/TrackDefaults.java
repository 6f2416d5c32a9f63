/*
 * Holds an empty AppVersion array, shared as the default track list.
 */
package unnamed;

public final class TrackDefaults {
    public static final AppVersion[] DEFAULT = new AppVersion[0];
}
