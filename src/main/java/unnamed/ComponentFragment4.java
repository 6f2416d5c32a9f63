/*
 * Base fragment that routes its context, layout inflater and default ViewModel factory through
 * Hilt. getContext, both onAttach overloads and ensureComponentManager share componentManager and
 * contextInjected, and the wrapper is created on first use from the real host context.
 * generatedComponent builds its holder lazily with double-checked locking on the volatile field.
 * The first attach, through either overload, looks up the component once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment4 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentHolder generatedComponentManager;
    public boolean injected = false;

    public ComponentFragment4() {
    }

    public ComponentFragment4(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, while the flag is unset. Otherwise callers always get
        // the wrapper, not the raw host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // On a second attach, the existing wrapper must unwrap to the same activity. If a retained
        // fragment is re-attached to a new activity, checkState throws IllegalStateException.
        boolean sameContext = componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // The shared injected flag stops a second lookup when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            // The injection has no members; only the component lookup and the cast remain.
            Web3FragmentInjector component = (Web3FragmentInjector) this.generatedComponent();
            ComponentFragment4 fragment = (ComponentFragment4) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            Web3FragmentInjector component = (Web3FragmentInjector) this.generatedComponent();
            ComponentFragment4 fragment = (ComponentFragment4) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built only once, so later attaches reuse the first host context. When the flag check
            // returns true, getContext keeps returning this wrapper even after super.getContext()
            // becomes null.
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock keeps two racing threads from creating
                // separate holders. volatile makes sure each thread sees a fully built holder.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is created on each call around the parent inflater, so inflated views
        // get a Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
