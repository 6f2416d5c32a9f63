/*
 * Supplies a track list as an array of AppVersion values.
 */
package unnamed;

public interface TrackProvider {
    AppVersion[] getTracks();
}
