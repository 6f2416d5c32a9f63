/*
 * Receives one EventPayload per call through accept.
 */
package unnamed;

import unnamed.events.EventPayload;

public interface ItemConsumer {
    void accept(EventPayload eventInfoWrapper);
}
