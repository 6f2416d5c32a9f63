/*
 * Declares four edge constants, START, END, TOP and BOTTOM, with no behavior.
 */
package unnamed;

public enum AlignmentEdge {
    START,
    END,
    TOP,
    BOTTOM
}
