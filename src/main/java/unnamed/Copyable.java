/*
 * Marker interface extending Cloneable that declares no methods itself.
 */
package unnamed;

public interface Copyable extends Cloneable {
}
