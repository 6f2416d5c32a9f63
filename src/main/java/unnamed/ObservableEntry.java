/*
 * Declares no members of its own; all of its contract comes from ValueProvider3.
 */
package unnamed;

public interface ObservableEntry extends ValueProvider3 {}
