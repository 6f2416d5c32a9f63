package unnamed;

/**
 * One event handed to a Handler2.
 */
public class HandlerEvent {
}
