/*
 * A marker interface with no methods; DispatcherThread holds one.
 */
package unnamed.executors;

public interface Dispatcher {
}
