/*
 * Runs one of several one-shot view attach or detach reactions, chosen by kind, on a target and
 * payload whose types depend on that kind. Kind 0 waits for attachment, then reads the window
 * token from a weakly held activity and hands it to an AttachTarget. Kind 1 inserts an OverlayView
 * at index 0 of a ViewGroup on either event. Kind 2 binds composition disposal to the host view's
 * lifecycle owner on attach. Any other kind unregisters and disposes a ViewDisposer on detach.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the behaviour in both callbacks; target and payload are cast to the types that kind
     * expects, so a mismatched pair fails with a ClassCastException at the first event.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;

    public AttachStateListener(AttachTarget target, Activity activity)
    {
        kind = 0;
        target.getClass();
        this.target = target;
        // Held weakly so a listener still waiting for attachment does not keep the activity
        // reachable.
        payload = new WeakReference<>(activity);
    }

    private final void noOpAttach(View v) {
    }

    private final void noOpDetach(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                {
                    IBinder token;
                    Window window;
                    WindowManager.LayoutParams attributes;
                    view.getClass();

                    // Unregistering before anything else makes this a one-shot even when no token
                    // is found.
                    view.removeOnAttachStateChangeListener(this);
                    Activity activity = (Activity) ((WeakReference) payload).get();
                    if (activity == null || (window = activity.getWindow()) == null || (attributes = window.getAttributes()) == null) {
                        token = null;
                    } else {
                        token = attributes.token;
                    }

                    // The token is null when the activity was collected or has no window or
                    // attributes, and then nothing is delivered.
                    if (activity != null && token != null) {
                        ((AttachTarget) target).onWindowToken(token, activity);
                    }
                }
                return;
            case 1:
                ((ViewGroup) target).addView((OverlayView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                ComposeHostView hostView = (ComposeHostView) target;
                LifecycleHost owner = ViewTrees.findLifecycleOwner(hostView);
                if (owner != null)
                {
                    ((SuspendState) payload).value = SharedHelpers.bindDisposal(hostView, owner.lifecycle());
                    hostView.removeOnAttachStateChangeListener(this);
                } else {
                    String str = "View tree for " + hostView + " has no ViewTreeLifecycleOwner";
                    Checks.fail(str);
                    Unreachable.raise();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

        switch (kind) {
            case 0:
                view.getClass();
                return;
            case 1:
                ((ViewGroup) target).addView((OverlayView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                return;
            default:
                ((View) target).removeOnAttachStateChangeListener(this);
                ((ViewDisposer) payload).dispose();
                return;
        }
    }

    public AttachStateListener(byte kind, View view, Object payload) {
        this.kind = kind;
        target = view;
        this.payload = payload;
    }
}
