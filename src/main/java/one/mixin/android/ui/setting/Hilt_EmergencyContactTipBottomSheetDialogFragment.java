/*
 * Base fragment that adds Hilt injection to EmergencyContactTipBottomSheetDialogFragment on top of
 * BaseBottomSheetDialogFragment. Contexts are wrapped with unnamed.ComponentContextWrapper, both
 * for the context cached on first attach or getContext call and for each layout inflater. Each
 * onAttach overload runs the superclass first, then builds the cached wrapper, then calls
 * inject(). inject() acts only once and passes this fragment to the lazily created component, cast
 * to its injector.
 */
package one.mixin.android.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.ComponentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.BaseBottomSheetDialogFragment;

public abstract class Hilt_EmergencyContactTipBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Built once on first attach or getContext call; kept and returned from getContext after that.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // Wraps only when nothing is cached, so later attaches reuse the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = new ComponentContextWrapper(context, this);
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
        // Double-checked locking keeps the lock off the common path once the manager exists.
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
        // For the Activity overload, a second attach to a different activity than the cached
        // wrapper's fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater is wrapped in a new ComponentContextWrapper on each call, not in
        // the cached componentContext.
        return LayoutInflater.from(new ComponentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Returns null only while never attached and never wrapped; afterward the cached wrapper
        // is returned even after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public void inject() {
        // The flag is set before injecting, so re-entrant or repeated calls do nothing.
        if (!injected) {
            injected = true;
            ((EmergencyContactTipBottomSheetDialogFragment_GeneratedInjector) generatedComponent())
                    .injectEmergencyContactTipBottomSheetDialogFragment((EmergencyContactTipBottomSheetDialogFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own view models and falls back to the superclass factory for
        // others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
