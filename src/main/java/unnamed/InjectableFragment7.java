/*
 * Base for a bottom-sheet fragment that wraps its host context in a ComponentContextWrapper and
 * lazily builds a FragmentComponentHolder. The generated component is fetched once, on the first
 * attach. getContext, both onAttach overloads and onGetLayoutInflater all go through the wrapper,
 * so context lookups and inflated views see it rather than the raw host context. The holder is
 * created with double-checked locking on lock, and injectionDone keeps the first-attach work from
 * running twice. The ViewModel factory comes from the Hilt fragment factory layered over the
 * default one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.wallet.WalletSheetFragment;

public abstract class InjectableFragment7 extends BaseBottomSheetDialogFragment implements GeneratedComponent
{
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentHolder componentManager;
    public boolean injected;
    public final Object lock;
    public boolean injectionDone;
    
    public InjectableFragment7() {
        this.injected = false;
        this.lock = new Object();
        this.injectionDone = false;
    }
    
    /**
     * Creates the wrapper only once. The flag read from FragmentGetContextFix decides whether
     * getContext keeps returning the wrapper after the fragment's own context has gone away.
     */
    public final void ensureComponent() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and unless the fix flag was set, null is
        // returned instead of a stale wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.ensureComponent();
        return this.componentContext;
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper componentContext = this.componentContext;
        // Re-attaching is allowed only when the existing wrapper holds this same activity; a
        // different activity fails the state check.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        if (!this.injectionDone) {
            this.injectionDone = true;
            final ComponentSource source = (ComponentSource)this.generatedComponent();
            // The cast requires this instance to be a WalletSheetFragment; any other subclass
            // fails here with ClassCastException.
            final WalletSheetFragment fragment = (WalletSheetFragment)this;
            source.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponent();
        if (!this.injectionDone) {
            this.injectionDone = true;
            final ComponentSource source = (ComponentSource)this.generatedComponent();
            final WalletSheetFragment fragment = (WalletSheetFragment)this;
            source.getClass();
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: because componentManager is volatile, the unlocked first read
        // sees either null or a fully built holder.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fresh wrapper so views inflated for this fragment receive
        // the wrapped context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
