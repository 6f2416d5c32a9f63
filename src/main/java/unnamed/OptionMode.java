/*
 * Declares an option mode enum whose only constant is NONE.
 */
package unnamed;

public enum OptionMode {
    NONE
}
