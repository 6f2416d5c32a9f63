/*
 * Supplies a Hilt component for a fragment and injects its job manager. The context handed to
 * callers is a ComponentContextWrapper, built lazily from the real host context on first need.
 * Layout inflaters are cloned onto a fresh wrapper each time. The component holder is created once
 * under double-checked locking, and injection happens only on the first attach, so later attaches
 * reuse both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

/**
 * Base fragment that wraps its context in a ComponentContextWrapper and injects jobManager once on
 * attach.
 */
public abstract class HiltBaseFragment extends LayoutFragment implements ComponentSupplier {
    public ComponentContextWrapper contextWrapper;
    /**
     * Set from GetContextFix when the wrapper is built. While it is true, getContext keeps
     * returning the wrapper even after the fragment's own context has become null.
     */
    public boolean disableGetContext;
    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built holder
     * to other threads.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentManagerLock;
    /**
     * Makes inject assign the job manager at most once per instance, even across repeated onAttach
     * calls.
     */
    public boolean injected;


    public HiltBaseFragment(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContext = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // unwraps to this same activity. Attaching to a different activity fails checkState with
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState((componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final void initializeComponentContext() {
        // Built only once, so the wrapper and the flag keep the first attach's context for the
        // rest of the fragment's life.
        if(this.contextWrapper == null) {
            ComponentContextWrapper componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextWrapper = componentContext;
            this.disableGetContext = GetContextFix.isDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, separate from contextWrapper.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with Hilt's fragment ViewModel factory, which
        // keeps the original factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if(!this.injected) {
            this.injected = true;
            // Both casts assume the concrete fragment is a JobManagerFragment and the component is
            // a Web3FragmentInjector; either mismatch throws ClassCastException on first
            // injection.
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ((JobManagerFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }
}
