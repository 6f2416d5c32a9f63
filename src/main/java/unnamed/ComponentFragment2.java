/*
 * Fragment base that injects its dependencies once on attach and hands out a wrapped context tied
 * to its component. Attaching creates the context wrapper, then inject builds the component lazily
 * through generatedComponent and assigns the job manager onto this fragment. getContext and
 * onGetLayoutInflater expose the wrapper, and onAttach(Activity) rejects reattachment to a
 * different activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class ComponentFragment2 extends InjectableFragment implements
    ComponentSource {
    public ComponentContextWrapper contextWrapper;
    public volatile FragmentComponentHolder componentManager;
    public boolean disableContextWrapper = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once per instance, and disableContextWrapper is read at that moment
     * from the context current at that time.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Casting this to JobManagerFragment and the component to Web3FragmentInjector
            // requires the subclass and the component to be those types, or a ClassCastException
            // follows.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ((JobManagerFragment) this).jobManager =
                    (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless disableContextWrapper is set; in that case
        // the wrapper is returned, and it is created around null if none exists yet.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must unwrap to this same activity, so a fragment kept across a new
        // activity fails here.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile so the unlocked first read sees a
        // fully built holder, and the lock ensures only one holder is created.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager
                        = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater
            = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a fresh wrapper so views inflated from it receive the
        // component context.
        return superLayoutInflater.cloneInContext(
                new ComponentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
