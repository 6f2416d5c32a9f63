/*
 * Gives a fragment a component-backed context and injects its fields once. The component holder is
 * built lazily under componentLock, and the context wrapper is created the first time a context is
 * needed. injectIfNeeded pulls dependency and jobManager from the component on whichever attach
 * path runs first. Inflaters and view-model factories returned by the fragment are routed through
 * the same component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class InjectedFragment2 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean contextCreated = false;
    /**
     * Volatile, so the double-checked creation in generatedComponent shows a fully built holder to
     * other threads.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public final void h0(Activity activity) {
        super.h0(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // A second attach must come from the same Activity that the existing wrapper unwraps to. A
        // different Activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public final Context H() {
        // With no base context and no flag recorded by initContext, null is returned, so callers
        // see no context.
        if (super.H() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.H(), this);
            contextCreated = ContextUtils4.readContextFlag(super.H());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the component is fetched, so repeated calls inject only once.
            // The cast requires every subclass to be a FragmentHost2.
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            FragmentHost2 host = (FragmentHost2) this;
            BaseJobInjector appComponent = ((Web3FragmentInjector) entryPoint).component;
            host.dependency = (InjectedDependency) appComponent.dependencyProvider.get();
            host.jobManager = (MixinJobManager) appComponent.jobManagerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory q() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public final LayoutInflater p0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.p0(savedInstanceState);
        // The clone gets a wrapper, so views inflated through it see the component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
