package unnamed.pointer;

/** Context handed with each event to EventDispatcher2 (EventContext names unrelated things elsewhere). */
public interface EventContext {
}
