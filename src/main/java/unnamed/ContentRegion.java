/*
 * Marker subtype of BaseRegion that adds no members of its own.
 */
package unnamed;

public interface ContentRegion extends BaseRegion {
}
