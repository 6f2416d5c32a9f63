/*
 * Marker interface that adds no members to CallableType.
 */
package unnamed;

public interface Marker3 extends CallableType {
}
