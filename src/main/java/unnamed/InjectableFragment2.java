/*
 * Supplies a fragment with a lazily built dependency component and a wrapped context. getContext
 * and both onAttach overloads reach injectIfNeeded, which wraps the fragment's context on first
 * need; generatedComponent creates the component holder once under a lock. Attachment also runs a
 * one-time injection step guarded by injectionStarted. Inflation uses a clone of the inflater with
 * its own wrapped context, and the default view-model factory comes from Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.landing.LandingStepFragment;

public abstract class InjectableFragment2 extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentHolder componentManager;
    /**
     * Set from Hilt's getContext-fix flag when the wrapper is made; while true, getContext keeps
     * returning the wrapper even after the base fragment reports no context.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Makes the injection block in onAttach run at most once per instance.
     */
    public boolean injectionStarted = false;

    public InjectableFragment2() {
        super();
    }

    public InjectableFragment2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the wrapped component context, or null while the fragment has no context. */
    @Override
    public final Context getContext() {
        // A detached fragment reports null like the base class, unless the fix flag has set
        // injected.
        if (super.getContext() == null && !injected) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // Fails if an earlier attach built the wrapper around a different Activity, because the
        // stored wrapper would keep serving that old context. A first attach, or a reattach to the
        // same activity, passes.
        Checks.checkArgument(
            contextWrapper == null
                || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        injectIfNeeded();
        if (!injectionStarted) {
            injectionStarted = true;
            // Resolves the landing fragment's dependencies once.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This cast succeeds only when the concrete fragment is a LandingStepFragment; any
            // other subclass throws ClassCastException here.
            LandingStepFragment fragment = (LandingStepFragment) this;
            MixinJobManager mixinJobManager = ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Same one-time step as in the Activity overload; whichever overload runs first sets the
        // flag, and the other then skips it.
        if (!injectionStarted) {
            injectionStarted = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LandingStepFragment fragment = (LandingStepFragment) this;
            MixinJobManager mixinJobManager = ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    public final void injectIfNeeded() {
        // Builds the wrapper at most once and keeps it afterwards, so a change of the underlying
        // context is caught only by the check in onAttach(Activity).
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once the holder
        // exists, and the second null check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Wraps the inflater's context so that views can be injected. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater getLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, separate from componentContext.
        LayoutInflater cloneInContext =
            getLayoutInflater.cloneInContext(new ComponentContextWrapper(getLayoutInflater, this));
        return cloneInContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelFactory modelProviderFactory =
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return modelProviderFactory;
    }
}
