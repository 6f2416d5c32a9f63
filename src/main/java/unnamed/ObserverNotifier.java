/*
 * Holds the current Bugsnag User and reports it to the registered StateObservers as an UpdateUser
 * event.
 */
package unnamed;

import com.bugsnag.android.BaseObservable;
import com.bugsnag.android.StateEvent;
import com.bugsnag.android.User;
import com.bugsnag.android.internal.StateObserver;

public final class ObserverNotifier extends BaseObservable {
    public User state;

    public ObserverNotifier(User state) {
        this.state = state;
    }

    public final void notifyStateChange() {
        // The event is built only when observers exist. Every observer receives that same
        // instance, carrying the state at call time.
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            StateEvent.UpdateUser event = new StateEvent.UpdateUser(this.state);
            for (StateObserver observer : getObservers$bugsnag_android_core_release()) {
                observer.onStateChange(event);
            }
        }
    }
}
