package unnamed.states;

/** Collector SuspendStateMachine keeps across handleState. */
public interface StateCollector {
}
