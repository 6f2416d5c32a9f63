/*
 * Base fragment that adds Hilt injection to OldPasswordFragment on top of BaseFragment2. Both
 * constructors only pass through to the superclass, one with a content layout id. On attach, the
 * superclass runs first, then the host context is wrapped once in unnamed.ComponentContextWrapper
 * and cached, then inject() hands this fragment to the lazily created component, cast to
 * OldPasswordFragment_GeneratedInjector. getContext, onGetLayoutInflater and the ViewModel factory
 * all expose this component to code running in the fragment.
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

import unnamed.BaseFragment2;

public abstract class Hilt_OldPasswordFragment extends BaseFragment2 implements GeneratedComponentManager {

    /**
     * Cached component-aware context. It stays null until the first attach or getContext call on
     * an attached fragment.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_OldPasswordFragment() {
        super();
    }

    /**
     * Passes the layout id to BaseFragment2 unchanged; no injection happens during construction.
     */
    public Hilt_OldPasswordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Only the first call builds a wrapper; its base is whatever super.getContext() returned
        // at that time.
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
        // Unlocked fast path; the second check under componentManagerLock makes sure only one
        // manager is created.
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
        // Rejects a second attach to a different activity through the Activity overload, since the
        // cached wrapper would still point to the old one.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper around the superclass inflater on each call lets inflated views reach
        // this fragment's component.
        return LayoutInflater.from(new ComponentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Both null means the fragment was never attached, so null is returned rather than
        // wrapping a null context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public void inject() {
        // Guard flag set before injecting, so each instance is injected once.
        if (!injected) {
            injected = true;
            ((OldPasswordFragment_GeneratedInjector) generatedComponent())
                    .injectOldPasswordFragment((OldPasswordFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models for this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
