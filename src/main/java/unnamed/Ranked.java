/*
 * Marker type whose instances compare against other Ranked instances.
 */
package unnamed;

public interface Ranked extends Comparable<Ranked> {
}
