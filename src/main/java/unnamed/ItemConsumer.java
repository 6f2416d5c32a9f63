package unnamed;

public interface ItemConsumer {
    /**
     * Receives one event payload per call.
     */
    void accept(EventPayload eventInfoWrapper);
}
