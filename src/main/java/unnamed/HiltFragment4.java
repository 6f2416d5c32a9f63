/*
 * Base fragment that sets up dependency injection. On attach it wraps the host context in a
 * ComponentContextWrapper. Then, once per instance, it gets the fragment component and fills the
 * job manager of the TransactionsFragment subclass. getContext returns the wrapped context, and
 * layout inflaters are cloned onto a wrapper. The default ViewModel factory comes from the Hilt
 * fragment factories, and the component holder is created lazily under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.TransactionsFragment;

public abstract class HiltFragment4 extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper componentContext;
    // Created lazily under the lock in generatedComponent()
    public volatile FragmentComponentHolder componentManager;

    public boolean injected = false;

    public final Object lock = new Object();

    public boolean injectedOnce = false;

    public HiltFragment4() {
    }

    public HiltFragment4(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless inject recorded that the get-context fix
        // is disabled. In that case the earlier wrapper is still returned.
        if (super.getContext() == null && !injected) {
            return null;
        }

        inject();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A second attach is allowed only when the existing wrapper wraps this same activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) == activity,

                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be"
                        + " retained.");
        inject();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectOnce();
    }

    /** Wraps the base context the first time it is needed. */
    public final void inject() {
        // Only the first call wraps; later attaches reuse the wrapper, which is what the
        // onAttach(Activity) check compares against.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Runs once per instance, even when onAttach is called again.
        if (!injectedOnce) {
            injectedOnce = true;
            // The casts require the component to be a Web3FragmentInjector and this fragment to be
            // a TransactionsFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            TransactionsFragment fragment = (TransactionsFragment) this;
            BaseJobInjector component = ((Web3FragmentInjector) injector).component;
            SafeImportSource safeImportSource = (SafeImportSource) component.safeImportSourceProvider.get();
            fragment.jobManager = (MixinJobManager) component.jobManagerProvider.get();
        }
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked first read sees a fully built holder.
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
