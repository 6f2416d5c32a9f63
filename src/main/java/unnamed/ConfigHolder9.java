/*
 * Mutable holder of public fields with no behaviour of its own; callers read and write the fields
 * directly.
 */
package unnamed;

public final class ConfigHolder9 {
    public String name;
    public Preferences payload;
    public boolean enabled;
    public byte kind;
    public byte mode;
}
