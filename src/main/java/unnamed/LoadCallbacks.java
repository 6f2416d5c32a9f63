/*
 * Marker interface that adds nothing beyond BaseLoadCallbacks.
 */
package unnamed;

public interface LoadCallbacks extends BaseLoadCallbacks {
}
