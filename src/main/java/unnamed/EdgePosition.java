/*
 * Names four edges: start and end, plus top and bottom.
 */
package unnamed;

public enum EdgePosition {
    START,
    END,
    TOP,
    BOTTOM
}
