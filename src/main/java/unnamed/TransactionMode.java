package unnamed;

/**
 * Modes of transaction
 */
public enum TransactionMode {
    /**
     * Declaration order fixes ordinal(), so inserting or reordering constants changes their
     * ordinals.
     */
    DEFERRED, IMMEDIATE, EXCLUSIVE
}
