/*
 * Callback pair that receives a FragmentConsumer when it is attached and when it is detached.
 */
package unnamed;

public interface LifecycleListener {
    void onAttached(FragmentConsumer consumer);

    void onDetached(FragmentConsumer consumer);
}
