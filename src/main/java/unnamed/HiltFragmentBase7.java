/*
 * Sets up dependency injection for a fragment. It wraps the fragment's context in a
 * ComponentContextWrapper, creates the component holder lazily, and fills MarketShareSheet fields
 * on the first attach. Both onAttach overloads create the wrapper before injecting. getContext
 * returns that wrapper instead of the raw context. The cast in injectOnce requires every attached
 * instance to be a MarketShareSheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class HiltFragmentBase7 extends BaseFragment2 implements ComponentProvider {
    public ComponentContextWrapper componentContext;
    public boolean contextReady = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ComponentContextWrapper componentContextWrapper = new ComponentContextWrapper(context, this);
            this.componentContext = componentContextWrapper;
            // contextReady is read once, when the wrapper is created, from Hilt's flag for the
            // fragment getContext fix.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper so that views it inflates see the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context yet and the flag is off. Otherwise it creates
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        boolean z = true;
        // Attaching a second time to an activity other than the one already wrapped fails the
        // argument check. A first attach, or a repeat with the same activity, passes.
        if (componentContextWrapper != null && FragmentComponentHolder.unwrapContext(componentContextWrapper) != activity) {
            z = false;
        }
        Checks.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        // The injected flag ensures that repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
            MarketShareSheet sheet = (MarketShareSheet) this;
            Web3FragmentInjector fragmentComponent = (Web3FragmentInjector) componentHolder;
            BaseJobInjector singletonComponent = fragmentComponent.component;
            sheet.jobManager = (MixinJobManager) singletonComponent.jobManagerProvider.get();
            // Each repository is built from objects taken from the singleton component's
            // providers.
            sheet.marketRepository = new MarketRepository((MarketDao) singletonComponent.marketDaoProvider.get(),
                    (MarketService) singletonComponent.marketServiceProvider.get());
            sheet.assetRepository = new AssetRepository((AssetDao) singletonComponent.assetDaoProvider.get());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field plus the lock yield a single holder even
        // when callers arrive concurrently.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
