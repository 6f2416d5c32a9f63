/*
 * Mutable holder of two int counts and a label, without behavior.
 */
package unnamed;

public final class ConfigSnapshot {
    public int firstCount;
    public int secondCount;
    public String label;
}
