/*
 * Status enum with a single value, SUCCESS.
 */
package unnamed;

public enum ResultStatus {
    SUCCESS;
}
