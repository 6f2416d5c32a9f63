package unnamed;

/**
 * Callback that receives one EventPayload for each event.
 */
public interface EventListener2 {
   void onEvent(EventData event);
}
