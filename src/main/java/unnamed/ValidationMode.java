/*
 * Three validation levels, declared in the order STRICT, LOG, QUIET.
 */
package unnamed;

public enum ValidationMode {
	STRICT,
	LOG,
	QUIET;

	private ValidationMode() {
	}
}
