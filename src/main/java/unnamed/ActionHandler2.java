/*
 * Abstract handler with a public listener field and abstract enter and exit callbacks, each taking
 * a LifecycleObserver.
 */
package unnamed;

public abstract class ActionHandler2 {

    public CancellableJobRunner listener;

    public abstract void onEnter(androidx.lifecycle.LifecycleObserver event);

    public abstract void onExit(androidx.lifecycle.LifecycleObserver event);
}
