/*
 * Marker type joining the RxJava fusable-queue contract with Subscription, adding no members.
 */
package unnamed;

public interface CombinedSource extends io.reactivex.internal.fuseable.QueueFuseable, Subscription {
}
