/*
 * Hilt base for a bottom sheet fragment: it wraps the fragment's context in a component context,
 * lazily creates the component holder, and injects once on attach. Both onAttach overloads build
 * the wrapper before inject, which pulls the dependency from the generated component. Context
 * lookup, layout inflation and the default ViewModel factory all go through Hilt.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment3 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean injected;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock;
    public boolean injectedFlag;

    public HiltFragment3() {
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public final void initContextWrapper() {
        // Created once; later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the stored flag is false.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final void onAttach(final Activity componentContext) {
        super.onAttach(componentContext);
        // Rejects a second attach with a different activity, checked by unwrapping the existing
        // wrapper.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentHolder.unwrapContext(this.componentContext) == componentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field yields one holder even under concurrent
        // first calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // injectedFlag limits injection to once per fragment instance; the cast requires this to
        // be an AssetSearchBottomSheet.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            final Web3FragmentInjector injector = (Web3FragmentInjector)this.generatedComponent();
            ((AssetSearchBottomSheet)this).dependency = (InjectedDependency)((Web3FragmentInjector) injector).component.dependencyProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a component context wrapper built around the original inflater.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
