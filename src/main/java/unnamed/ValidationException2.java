/*
 * Checked exception with no message, fields or constructors of its own.
 */
package unnamed;

public final class ValidationException2 extends Exception {}
