/*
 * Fragment base that injects its dependencies from a lazily built per-fragment component and
 * exposes a context wrapper in place of the host context. Both onAttach overloads build the
 * wrapper and then call inject. inject runs only once and takes the MixinJobManager out of the
 * component. getContext, the layout inflater and the default view model factory all route through
 * this component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class BaseInjectableFragment2 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    /**
     * Set from the Hilt get-context-fix flag. When it is true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentHolder componentManager;
    public boolean injectedFlag = false;
    // The job manager the fragment component injects (its screen subclass is not in the tree).
    public MixinJobManager jobManager;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // A second attach with a different activity throws IllegalStateException, because the
        // existing wrapper would still point at the old activity.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, means only
        // one FragmentComponentHolder is ever created.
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper means views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // This guard is needed because the framework's onAttach(Context) can also call
        // onAttach(Activity), so both overloads may run for a single attach.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Casts the component to FragmentInjector and then to Web3FragmentInjector, and reads
            // the job manager from that component's provider.
            this.jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }
}
