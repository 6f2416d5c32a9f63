/*
 * Starts a TextEditorManager's work. On API 35 and above it calls runNow at once. Below that it
 * registers a DelayedStartCallback that holds this runner with the manager's layout observer, and
 * any throwable raised while registering goes to the manager's onFailure instead of propagating.
 */
package unnamed;

import android.os.Build;

public final class DelayedTaskRunner {
    public volatile LockState cachedLock;
    public volatile HandlerCallbackHolder cachedTask;
    public final TextEditorManager callback;
    public final boolean isSdkAtLeast35;

    public DelayedTaskRunner(TextEditorManager textEditorManager) {
        this.callback = textEditorManager;
        // The SDK level is read once at construction, so start only tests the stored flag.
        this.isSdkAtLeast35 = Build.VERSION.SDK_INT >= 35;
    }

    public final void start() {
        boolean isSdkAtLeast35 = this.isSdkAtLeast35;
        TextEditorManager textEditorManager = this.callback;
        if (isSdkAtLeast35) {
            textEditorManager.runNow();
            return;
        }
        // older platforms defer the start until the observer calls back
        try {
            DelayedStartCallback startCallback = new DelayedStartCallback(this);
            textEditorManager.layoutObserver.register(startCallback);
        } catch (Throwable th) {
            textEditorManager.onFailure(th);
        }
    }
}
