/*
 * Mutable holder of two counts and a label, copied field by field into a new ConfigSnapshot on
 * each toSnapshot call.
 */
package unnamed;

public final class ConfigDraft {
    public int firstCount;
    public int secondCount;
    public String label;

    public final ConfigSnapshot toSnapshot() {
        ConfigSnapshot snapshot = new ConfigSnapshot();
        snapshot.firstCount = this.firstCount;
        snapshot.secondCount = this.secondCount;
        snapshot.label = this.label;
        return snapshot;
    }
}
