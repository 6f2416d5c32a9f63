package unnamed;

public abstract class ActionHandler2 {

    public CancellableJobRunner listener;

    public abstract void onEnter(LifecycleEvent2 event);

    public abstract void onExit(LifecycleEvent2 event);
}
