/*
 * Declares a ConstraintParams subtype that adds no fields or behaviour.
 */
package unnamed;

public final class EmptyPlaceholder2 extends ConstraintParams {}
