/*
 * Computes the prefixed logging tag for Data once, when the class loads.
 */
package unnamed;

public abstract class DataConstants {
    public static final String DATA_KEY;

    static {
        DATA_KEY = androidx.work.Logger.tagWithPrefix("Data");
    }

    public DataConstants() {
    }
}
