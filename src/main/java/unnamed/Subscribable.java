/*
 * A source that can be given a Reactive Streams Subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface Subscribable {
    void subscribe(Subscriber consumer);
}
