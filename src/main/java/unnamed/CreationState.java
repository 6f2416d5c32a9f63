package unnamed;

/**
 * Represents the current state of a creation process.
 */
public enum CreationState {
    /** The creation process has not yet started. */
    PENDING,

    /** The creation process is currently in progress. */
    CREATING,

    /** The creation process has finished. */
    CREATED
}
