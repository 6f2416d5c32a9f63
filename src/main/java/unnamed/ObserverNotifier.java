package unnamed;

public final class ObserverNotifier extends uk1 {
    public elk state;

    public ObserverNotifier(elk state) {
        this.state = state;
    }

    public final void notifyStateChange() {
        // Skips building an event when there are no observers. One event is shared by all
        // observers.
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            f4i event = new f4i(this.state);
            for (q4i observer : getObservers$bugsnag_android_core_release()) {
                observer.onStateChange(event);
            }
        }
    }
}
