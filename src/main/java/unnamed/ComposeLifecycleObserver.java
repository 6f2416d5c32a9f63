/*
 * Binds a composition to an Android lifecycle. ON_DESTROY tears it down, and ON_CREATE hands the
 * stored content back to the host unless teardown has already run. dispose clears host-side state
 * once, guarded by the disposed flag: the view tag, the listener callback and the host's dispose
 * handle. setContent defers composition by registering a ready action on the host.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

public final class ComposeLifecycleObserver implements CompositionHandle, LifecycleEventObserver {
    public final AndroidViewsHost host;
    public final Disposable2 composition;
    public ComposableLambda content;
    public boolean disposed;
    public ActionHandler2 listener;

    public ComposeLifecycleObserver(AndroidViewsHost host, Disposable2 composition) {
        this.host = host;
        this.composition = composition;
        this.content = ComposableDefaults.EMPTY_CONTENT;
    }

    /**
     * Everything inside the guard runs at most once, but composition.dispose() sits outside it and
     * runs on every call.
     */
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            AndroidViewsHost host = this.host;
            host.getView().setTag(2131364166, null);
            // The listener is told first and then dropped, so it gets onExit only for the first
            // teardown.
            ActionHandler2 actionHandler2 = this.listener;
            if (actionHandler2 != null) {
                actionHandler2.onExit(this);
            }
            this.listener = null;
            DisposeHandle disposeHandle = host.disposeHandle;
            if (disposeHandle != null) {
                // The host's handle callback runs once, then is nulled so a later dispose cannot
                // invoke it again.
                disposeHandle.callback.invoke();
            }
            host.disposeHandle = null;
        }
        composition.dispose();
    }

    public final void setContent(Function2 content) {
        // The argument is cast to ComposableLambda, so any other Function2 throws
        // ClassCastException here.
        CompositionReadyAction readyAction = new CompositionReadyAction(this, (ComposableLambda) content, (byte) 23);
        host.setOnReadyForComposition(readyAction);
    }

    @Override
    public final void onStateChanged(LifecycleOwner flowOwner2, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            // Re-submits the content field, which the constructor starts at EMPTY_CONTENT.
            setContent(content);
        }
    }
}
