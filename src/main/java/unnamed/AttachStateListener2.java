/*
 * Attach-state listener whose action is chosen by the type byte, with target and payload cast to
 * whatever that type expects. Type 0 hands an activity's window token to a TokenCallback once
 * attached. Type 1 inserts a HostedView at index 0 of a ViewGroup on attach or on detach. Type 2
 * binds a CacheEntry's disposable to the host's lifecycle on attach, and types 3 and up dispose a
 * ComposeHandle on detach. Every acting branch except a failed type 2 lookup unregisters the
 * listener, so it fires once.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {
    public final Object target;
    public final Object payload;
    public final byte type;

    public AttachStateListener2(TokenCallback callback, Activity activity) {
        type = 0;
        this.target = callback;
        // Held weakly so the pending listener does not keep the activity reachable.
        this.payload = new WeakReference<>(activity);
    }

    public AttachStateListener2(byte type, View target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    private void onAttachHook(View view) {
    }

    private void onDetachHook(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (type) {
            case 0 -> {
                // Unregistered before the token check, so this runs at most once even when no
                // token is available yet.
                view.removeOnAttachStateChangeListener(this);
                Activity activity = (Activity) ((WeakReference) payload).get();
                IBinder token = null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attrs = window.getAttributes();
                        if (attrs != null) {
                            token = attrs.token;
                        }
                    }
                }
                // Skipped without retry when the activity was collected or its window has no token
                // yet.
                if (activity != null && token != null) {
                    ((TokenCallback) target).onTokenReady(token, activity);
                }
            }
            case 1 -> {
                ((ViewGroup) target).addView((HostedView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
            }
            case 2 -> {
                ComposeHostView host = (ComposeHostView) target;
                LifecycleOwner lifecycleOwner = ViewCoordinateUtils.findOwnerTag(host);
                // Without a lifecycle owner the error is logged, Assertions2.fail() runs and the
                // listener stays registered.
                if (lifecycleOwner != null) {
                    ((CacheEntry) payload).disposable = AppUtils3.disposeCompositionOnDestroy(host, lifecycleOwner.getLifecycle());
                    host.removeOnAttachStateChangeListener(this);
                } else {
                    ErrorLogger.error("View tree for " + host + " has no ViewTreeLifecycleOwner");
                    Assertions2.fail();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (type) {
            case 0 -> {
            }
            case 1 -> {
                ((ViewGroup) target).addView((HostedView) payload, 0);
                view.removeOnAttachStateChangeListener(this);
            }
            case 2 -> {
            }
            // Types 3 and up have no attach branch, so all their work happens here.
            default -> {
                ((View) target).removeOnAttachStateChangeListener(this);
                ((ComposeHandle) payload).dispose();
            }
        }
    }
}
