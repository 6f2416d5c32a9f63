/*
 * Immutable triple tying a name and a value to the kqh store they belong to.
 */
package unnamed;

public final class ConfigEntry {
    public final kqh store;
    public final String name;
    public final String value;

    public ConfigEntry(kqh store, String name, String value) {
        this.store = store;
        this.name = name;
        this.value = value;
    }
}
