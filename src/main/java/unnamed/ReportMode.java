/*
 * Three reporting levels, each with its own lowercase label string.
 */
package unnamed;

public enum ReportMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String label;

    ReportMode(String label) {
        this.label = label;
    }
}
