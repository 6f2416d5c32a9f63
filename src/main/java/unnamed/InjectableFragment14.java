/*
 * Hilt-style base fragment that wraps the host context in a component-aware context and lazily
 * builds its dependency component. It runs member injection once, on first attach. getContext,
 * onAttach and onGetLayoutInflater all go through the wrapped context, so lookups and inflated
 * views see the component. generatedComponent creates the component holder under double-checked
 * locking. Injection casts this to LandingFragment, so any other subclass fails that cast when it
 * is attached.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.landing.LandingFragment;

public abstract class InjectableFragment14 extends BaseFragment2 implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    /**
     * Set from the getContext-fix flag when the wrapper is created. When true, getContext keeps
     * returning the wrapper even after the base context has gone null.
     */
    public boolean contextInitialized = false;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built holder that
     * another thread published.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs at most once even if both run during
     * one attach.
     */
    public boolean injected = false;

    public InjectableFragment14() {
    }

    public InjectableFragment14(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, there is no context to wrap, so
        // null is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }

        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here. The wrapper's unwrapped base must be
        // the same activity, or an IllegalStateException is thrown with this message.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentHolder.unwrapContext(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();

        if (!this.injected) {
            this.injected = true;
            // Injection runs once; the job manager is fetched but not kept
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LandingFragment fragment = (LandingFragment) this;
            MixinJobManager manager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LandingFragment fragment = (LandingFragment) this;
            MixinJobManager manager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    /**
     * Creates the wrapper only once and reads the flag from the base context at that point. Later
     * calls keep the first wrapper.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the lock on every call, and the
        // locked recheck stops two threads from each building a holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper, so views it inflates receive the component-aware
        // context instead of the plain host context.
        return baseInflater.cloneInContext(
                new ComponentContextWrapper(baseInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModel lookups from this fragment go through the Hilt
        // fragment factory first.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
