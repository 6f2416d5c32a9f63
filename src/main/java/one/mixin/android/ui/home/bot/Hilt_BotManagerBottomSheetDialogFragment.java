/*
 * Base fragment that adds Hilt injection to BotManagerBottomSheetDialogFragment on top of the
 * Material BottomSheetDialogFragment. Attaching first runs the superclass onAttach, then wraps the
 * host context once with FragmentComponentManager and caches it, then calls inject(), which casts
 * the lazily built component to BotManagerBottomSheetDialogFragment_GeneratedInjector. getContext
 * and onGetLayoutInflater give out component-aware contexts, and the default ViewModel factory is
 * wrapped for Hilt.
 */
package one.mixin.android.ui.home.bot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BotManagerBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    /**
     * Volatile so that the double-checked read outside the lock sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // Wraps whatever super.getContext() returns on the first call only; the cached wrapper is
        // never rebuilt.
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The second null check under the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A retained fragment re-attached to a new activity would keep a wrapper around the old
        // one; this check rejects that case for the Activity overload.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this path does no same-activity check before reusing the
        // cached wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the superclass inflater again, so inflated views get a context tied to
        // this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // If both values are null the fragment was never attached, so null is returned rather than
        // wrapping a null context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public void inject() {
        // The flag is set before the injector call, so any second attach or nested call skips
        // injection.
        if (!injected) {
            injected = true;
            ((BotManagerBottomSheetDialogFragment_GeneratedInjector) generatedComponent())
                    .injectBotManagerBottomSheetDialogFragment((BotManagerBottomSheetDialogFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build its view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
