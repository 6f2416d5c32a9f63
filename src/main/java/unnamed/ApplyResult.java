/*
 * Outcome of applying a change: not applied, applied at once, or applied only for the next run.
 */
package unnamed;

public enum ApplyResult {
    NOT_APPLIED,
    APPLIED_IMMEDIATELY,
    APPLIED_FOR_NEXT_RUN,
}
