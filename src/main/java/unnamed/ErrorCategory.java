/*
 * Two error categories: internal errors and usage errors.
 */
package unnamed;

public enum ErrorCategory {
    INTERNAL_ERRORS,
    USAGE;

    ErrorCategory() {
    }
}
