/*
 * Hilt-style base fragment that wraps its context in a ComponentContextWrapper and builds its
 * component holder lazily. On the first attach it injects a MixinJobManager into itself as an
 * AllTransactionsFragment. Both onAttach overloads call initContext before injectOnce, so the
 * wrapper exists before injection runs. Layout inflaters are cloned into a wrapped context, and
 * the default ViewModel factory is routed through Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.AllTransactionsFragment;

public abstract class InjectableFragment5 extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper context;
    public boolean contextFromHilt = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableFragment5(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag recorded by initContext false, no context is reported.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.context;
        // A repeat attach is allowed only if the existing wrapper unwraps to this same activity,
        // so re-attaching a retained fragment to a new activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    public final void initContext() {
        // The wrapper is built once, so later calls keep the first base context and the first flag
        // reading.
        if (context == null) {
            Context baseContext = super.getContext();
            context = new ComponentContextWrapper(baseContext, this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only on the first attach
    public final void injectOnce() {
        // The flag is set before the lookup, so if injection throws, a later attach does not retry
        // it.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            Web3FragmentInjector injector = (Web3FragmentInjector)component;
            // Only a subclass that is an AllTransactionsFragment passes this cast.
            AllTransactionsFragment fragment = (AllTransactionsFragment)this;
            fragment.jobManager = (MixinJobManager) injector.component.jobManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent callers share a single
        // holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
