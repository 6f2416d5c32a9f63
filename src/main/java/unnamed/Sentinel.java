/*
 * Stateless class whose single shared instance is exposed as instance.
 */
package unnamed;

public final class Sentinel {
    public static final Sentinel instance = new Sentinel();
}
