/*
 * Gives a fragment injected dependencies. On attach it wraps the host context in a
 * ComponentContextWrapper, lazily creates a FragmentComponentHolder, and fills the jobManager
 * field from the component's provider. getContext and the layout inflater both hand out wrapped
 * contexts, and the ViewModel factory is routed through Hilt's DefaultViewModelFactories. Both
 * onAttach overloads run initComponentContext before injectFragment, because injection needs the
 * component. The injected flag limits injection to one run per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.WalletSetupHost;

public abstract class InjectableFragment13 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentHolder componentManager;
    public boolean hasBaseContext;
    public boolean injected;
    public final Object componentLock;

    public InjectableFragment13() {
        super();
        this.hasBaseContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment13(int i) {
        super(i);
        this.hasBaseContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag captured in
        // initComponentContext is false. Otherwise it builds the wrapper if needed and returns the
        // wrapper instead of the raw context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must unwrap to this same activity; attaching to a
        // different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentHolder.unwrapContext(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is created once and kept for the life of the fragment; hasBaseContext
            // stores the FragmentGetContextFix flag that getContext consults.
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before the lookup, so a second onAttach call does not inject again.
            this.injected = true;
            // The concrete subclass must be a WalletSetupHost and the component a
            // Web3FragmentInjector, or the casts throw ClassCastException.
            FragmentInjector entryPointProvider = (FragmentInjector) generatedComponent();
            ((WalletSetupHost) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) entryPointProvider).component.jobManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: componentManager is volatile, so the unlocked read sees
            // either null or a fully built holder. The lock stops two threads from creating two
            // holders.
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
        LayoutInflater p0 = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see the component-aware wrapper rather than
        // the plain context.
        return p0.cloneInContext(new ComponentContextWrapper(p0, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
