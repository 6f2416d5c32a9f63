/*
 * Three outcome codes: success, failure, and failure that keeps the pending state.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    FAILURE,
    FAILURE_KEEP_PENDING
}
