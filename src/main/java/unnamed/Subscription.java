/*
 * Restates the Reactive Streams cancel and request methods on a local Subscription type.
 */
package unnamed;

public interface Subscription extends org.reactivestreams.Subscription {
   void cancel();

   void request(long j);
}
