/*
 * Stages of a transition, declared in order from UNDEFINED to FINISHED.
 */
package unnamed;

public enum TransitionState {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
