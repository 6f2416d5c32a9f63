package unnamed;

/**
 * Callback that receives one EventData for each event.
 */
public interface EventListener2 {
   void onEvent(EventData event);
}
