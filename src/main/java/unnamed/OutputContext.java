/*
 * An empty interface, so implementers have nothing to provide.
 */
package unnamed;

public interface OutputContext {
}
