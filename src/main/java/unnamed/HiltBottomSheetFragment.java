/*
 * Bottom sheet base that builds its dependency component lazily and hands out a context wrapped
 * around that component. On attach it makes the wrapper first and then injects, which requires
 * this fragment to be an ImportKeyBottomSheetDialogFragment and sets its job manager from the
 * component. The holder is created at most once under a lock and shared by getContext, the layout
 * inflater and the view model factory, and injection runs at most once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.ImportKeyBottomSheetDialogFragment;

public abstract class HiltBottomSheetFragment extends BaseFragment2 implements GeneratedComponent {
    /**
     * Volatile so a holder created under the lock in generatedComponent is seen complete by other
     * threads.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();

    public ComponentContextWrapper viewContext;
    /**
     * Set from Hilt's getContext fix flag; when true, getContext keeps returning the wrapper after
     * the base context becomes null.
     */
    public boolean viewContextReady = false;

    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, returns null; otherwise always
        // the wrapper.
        if (super.getContext() == null && !this.viewContextReady) {
            return null;
        } else {
            this.ensureViewContext();
            return this.viewContext;
        }
    }

    public final void ensureViewContext() {
        // The wrapper is built once and kept, so a second attach reuses it.
        if (this.viewContext == null) {
            Context context = super.getContext();
            this.viewContext = new ComponentContextWrapper(context, this);
            this.viewContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Injects the dialog's job manager from the generated component only once.
    public final void inject() {
        if (!this.injectionDone) {
            // Marked done before the lookup, so a failure while fetching the job manager is not
            // retried on a later attach.
            this.injectionDone = true;
            // The component must be a Web3FragmentInjector and this fragment an
            // ImportKeyBottomSheetDialogFragment, or the casts throw ClassCastException.
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            ImportKeyBottomSheetDialogFragment dialog = (ImportKeyBottomSheetDialogFragment) this;
            Web3FragmentInjector injector = (Web3FragmentInjector) component;
            dialog.jobManager = (MixinJobManager) injector.component.provideJobManagerProvider.get();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper viewContext = this.viewContext;
        // Stops the attach when the existing wrapper belongs to a different activity than the one
        // passed in.
        dagger.hilt.internal.Preconditions.checkState(viewContext == null || FragmentComponentHolder.unwrapContext(viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureViewContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureViewContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path avoids the lock once set, and the recheck inside
        // keeps creation to one holder.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so view models for this dialog can come from the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context that wraps the inflater and this fragment, so they
        // resolve through the same component.
        return baseInflater.cloneInContext(new ComponentContextWrapper(baseInflater, this));
    }
}
