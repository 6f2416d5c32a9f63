/*
 * An enum with just two constants, ALIGN_ANCHOR and ALIGN_FIXED, and no behavior of its own.
 */
package unnamed;

public enum AnchorAlignment {

    ALIGN_ANCHOR,
    ALIGN_FIXED
}
