/*
 * Base fragment that wraps its host context in a lazily created ComponentContextWrapper and builds
 * its component holder once, under a lock. Injection runs at most once per instance, from
 * whichever onAttach overload runs first. Layout inflation and the default ViewModel factory are
 * both routed through this wrapper and component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment5 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    public boolean contextInitialized;
    public final Object componentManagerLock;
    public boolean injectionDone;

    public volatile FragmentComponentHolder generatedComponentManager;

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag from initComponentManager
        // is false. Otherwise it returns the wrapper, creating it if needed. With the flag true,
        // the existing wrapper is still returned after the host context goes away.
        if (super.getContext() == null && !contextInitialized) return null;
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final ComponentContextWrapper componentContextWrapper = componentManager;
        // A wrapper kept from an earlier attach must wrap this same activity. Otherwise checkState
        // throws IllegalStateException before anything is re-initialized.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // Both onAttach overloads can run for one attach, and this flag keeps the injection step
        // to a single run.
        if (!injectionDone) {
            injectionDone = true;
            // the injector has nothing to inject; only the casts remain
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragment5 fragment = (HiltFragment5) this;
            // getClass only forces a null check on the cast component.
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that a retained wrapper matches
        // the new context.
        super.onAttach(context);

        initComponentManager();

        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragment5 fragment = (HiltFragment5) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built holder
        // without taking the lock. The second null check stops two racing threads from each
        // creating a holder.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so views inflated by this fragment get the
        // wrapper as their context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    {
        // These initializers run before any constructor body, so the lock object exists before
        // generatedComponent can be called.
        contextInitialized = false;
        componentManagerLock = new Object();
        injectionDone = false;
    }

    /**
     * Only the first call creates the wrapper and sets contextInitialized. Later calls leave both
     * unchanged, even if the host context has since changed.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
