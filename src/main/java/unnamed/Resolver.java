/*
 * Maps an event channel to a Subscription2; hashCode is restated as part of the contract.
 */
package unnamed;

public interface Resolver {
    @Override
    int hashCode();

    Subscription2 resolve(EventChannel eventChannel);
}
