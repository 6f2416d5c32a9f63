/*
 * Declares AbstractDefaults as a sealed class with no members of its own.
 */
package unnamed

public sealed class AbstractDefaults
