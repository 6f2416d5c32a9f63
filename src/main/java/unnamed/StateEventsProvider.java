/*
 * Exposes paired accessors for an event receiver and a state source.
 */
package unnamed;

public interface StateEventsProvider {
	ScopeReceiver getEvents();

	StateSource getState();
}
