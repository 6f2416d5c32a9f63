/*
 * Base fragment that supplies Hilt-style injection. It wraps the fragment's context in a
 * ComponentContextWrapper and lazily builds a FragmentComponentHolder for the generated component.
 * On attach it fills importSource on the InjectedWalletFragment it is cast to. Both onAttach
 * overloads make sure the wrapper exists before injecting. The same wrapper is returned by
 * getContext(), and a fresh one wraps the layout inflater, so callers and inflated views see a
 * component-aware context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.wallet.InjectedWalletFragment;

public abstract class HiltBaseFragment4 extends BaseFragment2 implements GeneratedComponent {
    /**
     * Created on first need and then kept; onAttach(Activity) requires it to wrap the same
     * activity on later attaches.
     */
    public ComponentContextWrapper componentManager;
    public volatile FragmentComponentHolder componentHolder;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    public HiltBaseFragment4() {
    }

    public HiltBaseFragment4(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context. Once hasContext is set, the wrapper is
        // returned even if super.getContext() becomes null.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper activityComponentManager = this.componentManager;
        // A repeated attach is allowed only if the existing wrapper unwraps to the same activity;
        // otherwise checkState fails with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(activityComponentManager == null || FragmentComponentHolder.unwrapContext(activityComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            // hasContext is true exactly when Hilt's FragmentGetContextFix flag reports the fix as
            // disabled for this base context.
            this.hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.fragmentInjected) {
            // The flag is set before the component is fetched, so the other onAttach overload or a
            // repeated attach does not inject again.
            this.fragmentInjected = true;
            // The component is cast to Web3FragmentInjector and then to ActivityComponent, and the
            // subclass must be an InjectedWalletFragment for the assignment; importSource is
            // pulled from the component's provider once per instance.
            Web3FragmentInjector generatedComponent = (Web3FragmentInjector) generatedComponent();
            ((InjectedWalletFragment) this).importSource = (ImportSource) ((ActivityComponent) generatedComponent).component.importSource.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // published holder, and the second check under componentLock stops two threads from each
        // creating one.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper gives views inflated through this fragment a
        // context tied to the fragment's component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final BalanceInfo q() {
        // Wraps the default view-model factory through Hilt's DefaultViewModelFactories, so view
        // models for this fragment can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
