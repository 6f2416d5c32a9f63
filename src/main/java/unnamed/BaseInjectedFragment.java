/*
 * Adds component injection to a fragment. The framework context is wrapped in a
 * ComponentContextWrapper, the component holder is created lazily under a lock, and the job
 * manager of the JobManagerFragment subclass is filled once from that component. Both onAttach
 * overloads prepare the wrapper before injecting. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the raw context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class BaseInjectedFragment extends BaseFragment2 implements ComponentProvider {
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Declared volatile so the unsynchronized first check in generatedComponent cannot see a
     * partly constructed holder.
     */
    public volatile FragmentComponentHolder componentHolder;
    public final Object lock;

    public BaseInjectedFragment() {
        this.componentHolder = null;
        this.lock = new Object();
        this.contextInjected = false;
        this.jobManagerInjected = false;
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void injectContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils4.hasComponent(super.getContext());
        }
    }

    public boolean jobManagerInjected;

    /**
     * Runs at most once per instance, and the flag is set before the lookup. The casts require
     * this fragment to be a JobManagerFragment and the component to be a Web3FragmentInjector.
     */
    public final void injectJobManager() {
        if (!this.jobManagerInjected) {
            this.jobManagerInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ((JobManagerFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextInjected is false. Otherwise
        // it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here, because the existing wrapper still
        // unwraps to the first activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        injectJobManager();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectJobManager();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the holder, and every later caller
        // reuses it.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated through it see the component
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
