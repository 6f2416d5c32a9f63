/*
 * Base bottom-sheet fragment wired for Hilt-style injection: on attach it wraps the host context
 * in a ComponentContextWrapper and injects the job manager and dependency from a component that
 * generatedComponent builds lazily. getContext returns that wrapper, and each layout inflater is
 * cloned around its own wrapper so inflated views see the component context. Injection runs once
 * per instance, and the component holder is built at most once under lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.vo.InjectedDependency;

public abstract class InjectedBottomSheetFragment extends BaseBottomSheetDialogFragment implements FragmentComponentHolder {
    public ComponentContextWrapper componentManager;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built holder without
     * taking the lock.
     */
    public volatile FragmentComponentHolder componentManagerCache;
    public boolean componentInjected = false;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Built only on the first call, so later attaches keep the first wrapper; the flag
        // recorded with it decides whether getContext may answer before a base context exists.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires this instance to be a JobManagerBottomSheetFragment and the component a
     * Web3FragmentInjector, or the casts throw; the flag is set first, so a failed lookup is not
     * retried.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            JobManagerBottomSheetFragment fragment = (JobManagerBottomSheetFragment) this;
            BaseJobInjector singletonComponent = ((Web3FragmentInjector) injector).component;
            fragment.jobManager = (MixinJobManager) singletonComponent.jobManagerProvider.get();
            fragment.dependency = (InjectedDependency) singletonComponent.dependencyProvider.get();
        }
    }

    @Override // unnamed.FragmentComponentHolder
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // A repeat attach must come from the activity the existing wrapper unwraps to; a different
        // activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater p0 = super.onGetLayoutInflater(bundle);
        // Each inflater gets a fresh wrapper around its own context, separate from
        // componentManager.
        return p0.cloneInContext(new ComponentContextWrapper(p0, this));
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        ViewModelProviderFactory q = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.getFragmentFactory(this, q);
    }

    @Override
    public final Context getContext() {
        // Returns null while no base context exists unless the recorded flag is true; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
