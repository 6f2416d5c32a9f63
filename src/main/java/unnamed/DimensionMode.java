/*
 * Lists the four ways a layout dimension can be sized.
 */
package unnamed;

public enum DimensionMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT;

    private DimensionMode() {
    }
}
