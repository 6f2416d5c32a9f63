/*
 * Forwards events: each incoming sink is wrapped in a ForwardingSink and subscribed to the source
 * handed to the base handler.
 */
package unnamed;

public final class EventForwarder extends BaseHandler {

  @Override
  public final void onMessage(EventSink subscriptionData) {
    ForwardingSink event = new ForwardingSink(subscriptionData);
    source.subscribe(event);
  }

  public EventForwarder(EventSource imageNode) {
    super(imageNode);
  }

}
