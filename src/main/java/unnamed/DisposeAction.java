/*
 * Undoes one registration per instance. kind picks the case, _flag holds the object that was
 * registered with, and argument holds the listener, callback, key or value to take back. Most
 * cases remove a listener, observer or callback. Case 0 releases one side of a click pair, cases
 * 13 and 15 clear held state, and the default case lowers an attach count and detaches view
 * delegates when it reaches zero.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DisposeAction implements DisposeHandle {

    public final byte kind;
    public final Object _flag;
    public final Object argument;

    public DisposeAction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this._flag = obj;
        this.argument = obj2;
    }

    @Override
    public final void dispose() {
        byte b = this.kind;
        // obj is argument and obj2 is _flag, the target of each removal below.
        Object obj = this.argument;
        Object obj2 = this._flag;
        switch (b) {
            case 0:
                ClickPair clickPair = (ClickPair) obj2;
                ClickHolder clickHolder = (ClickHolder) obj;
                // Releases second when primary is set, and first when only secondary is set; with
                // neither set it reports "Unreachable" through Logger2.
                if (clickPair.primary != null) {
                    clickHolder.second.release();
                    return;
                } else if (clickPair.secondary != null) {
                    clickHolder.first.release();
                    return;
                } else {
                    Logger2.fail("Unreachable");
                    return;
                }
            case 1:
                ((Key2) obj2).commitListeners.remove((OnCommitListener) obj);
                return;
            case 2:
                androidx.fragment.app.b0 host = (androidx.fragment.app.b0) obj2;
                if (host != null) {
                    ActionCallback actionCallback = (ActionCallback) obj;
                    ActionRunner runner = () -> actionCallback.invoke();
                    host.o.remove(runner);
                    return;
                }
                return;
            case 3:
                ObserverHolder observerHolder = (ObserverHolder) obj2;
                Observer2 observer2 = (Observer2) obj;
                observerHolder.source.removeObserver(observer2);
                return;
            // Cases 4, 5 and 9 run the same unregister on a JobLifecycleHandler.
            case 4:
                ((JobLifecycleHandler) obj2).unregister((Callback3) obj);
                return;
            case 5:
                ((JobLifecycleHandler) obj2).unregister((Callback3) obj);
                return;
            case 6:
                ((View) obj2).getViewTreeObserver().removeOnGlobalLayoutListener((LayoutChangeListener) obj);
                return;
            case 7:
                ((HolderOwner) obj2).observers.removeObserver(obj);
                return;
            case 8:
                ((CallbackContainer) obj2).unregister((Callback3) obj);
                return;
            case 9:
                ((JobLifecycleHandler) obj2).unregister((Callback3) obj);
                return;
            case 10:
                // Removes from the owner's registry each key in the list the AnimatedFloat
                // currently holds.
                for (Key2 key2 : (List<Key2>) ((AnimatedFloat) obj2).getValue()) {
                    ((ListenerOwner) obj).registry().remove(key2);
                }
                return;
            case 11:
                ((SharedPreferences) obj2).unregisterOnSharedPreferenceChangeListener((PreferenceListener) obj);
                return;
            case 12:
                ((KeyedRegistry) obj2).remove((String) obj);
                return;
            case 13:
                SessionHolder sessionHolder = (SessionHolder) obj2;
                // Clears only if the holder still holds this exact session, so a session set later
                // is left alone.
                if (sessionHolder.session == ((Session2) obj)) {
                    sessionHolder.session = null;
                    sessionHolder.liveData.setValue(null);
                    return;
                }
                return;
            case 14:
                ((RouterHolder) obj2).navigator.unsubscribe((RouteSubscriber) obj);
                return;
            case 15:
                StateHolder mutableState = (StateHolder) obj2;
                EventPayload value = (EventPayload) mutableState.getValue();
                // A pending payload is wrapped and posted when a channel is given, and the state
                // is cleared either way; with no payload nothing happens.
                if (value != null) {
                    EventWrapper eventWrapper = new EventWrapper(value);
                    EventChannel eventChannel = (EventChannel) obj;
                    if (eventChannel != null) {
                        eventChannel.postEvent(eventWrapper);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            case 16:
                ((ListenerRegistry) obj2).listeners.remove((Function1) obj);
                return;
            case 17:
                ((FlowOwner2) obj2).getLifecycleRegistry().removeObserver((FragmentLifecycleObserver2) obj);
                return;
            case 18:
                ((AnimationTransition) obj2).children.remove((AnimationChild) obj);
                return;
            case 19:
                AnimationTransition animationTransition = (AnimationTransition) obj2;
                AnimationHolder animationHolder = (AnimationHolder) obj;
                animationTransition.getClass();
                // Removes the value of the holder's current animation state; a null state removes
                // nothing.
                AnimationState animationState = (AnimationState) animationHolder.state.getValue();
                if (animationState != null) {
                    AnimationValue animationValue = animationState.value;
                    animationTransition.animations.remove(animationValue);
                    return;
                }
                return;
            case 20:
                ((AnimationTransition) obj2).animations.remove((AnimationValue) obj);
                return;
            default:
                ComposeHostHolder composeHostHolder = (ComposeHostHolder) obj2;
                View view = (View) obj;
                // Only the call that brings the count to 0 passes null to both setDelegate helpers
                // and removes the attach listener. Example: 2 becomes 1 with no cleanup, and 1
                // becomes 0 with cleanup.
                int i = composeHostHolder.attachCount - 1;
                composeHostHolder.attachCount = i;
                if (i == 0) {
                    WeakHashMap weakHashMap = ViewCompatHelper2.cache;
                    ViewTagHelper.setDelegate(view, null);
                    ViewAccessibilityHelper.setDelegate(view, null);
                    view.removeOnAttachStateChangeListener(composeHostHolder.attachListener);
                    return;
                }
                return;
        }
    }
}
