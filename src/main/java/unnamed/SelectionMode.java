/*
 * Lists the three selection states: none, adding and removing.
 */
package unnamed;

public enum SelectionMode {
    NONE,
    ADDING,
    REMOVING
}
