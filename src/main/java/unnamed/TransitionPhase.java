/*
 * Three constants, BEFORE, ON and AFTER, with ordinals 0 to 2 in that order.
 */
package unnamed;

public enum TransitionPhase {
    BEFORE,
    ON,
    AFTER
}
