package unnamed.events;

/** Event payload that ItemConsumer receives (EventPayload names unrelated things elsewhere). */
public interface EventPayload {
}
