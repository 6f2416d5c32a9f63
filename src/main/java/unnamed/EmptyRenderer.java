/*
 * Subclass of BaseTaskHandler that adds no fields or methods.
 */
package unnamed;

public final class EmptyRenderer extends BaseTaskHandler {}
