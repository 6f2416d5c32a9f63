/*
 * Base activity that adds Hilt dependency injection to TranscriptActivity. The constructor
 * registers a context-available listener, so injection runs once the activity has a Context, and
 * injected fields can be used after super.onCreate returns. inject() gets the activity component
 * through lazyComponentManager, casts it to TranscriptActivity_GeneratedInjector and passes this
 * activity to it. The component manager is created at most once under double-checked locking, and
 * the default ViewModel factory is wrapped so Hilt can supply view models.
 */
package one.mixin.android.ui.conversation.transcript;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import one.mixin.android.ui.common.BaseActivity;

public abstract class Hilt_TranscriptActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked read in lazyComponentManager sees a fully constructed manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call so the members are filled only once per instance.
     */
    private boolean injected = false;

    public Hilt_TranscriptActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so the listener exists before the lifecycle dispatches the
        // context; registering later could miss that event and leave fields unset.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Hook that lazyComponentManager calls at most once per instance to build the manager tied to
     * this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the first check skips the lock on every later call, and the
        // second check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a re-entrant inject() during injection
            // does nothing.
            injected = true;
            ((TranscriptActivity_GeneratedInjector) generatedComponent())
                    .injectTranscriptActivity(
                            (TranscriptActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build its own view models and fall back to the
        // default factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
