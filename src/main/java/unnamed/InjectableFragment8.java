/*
 * Hilt injection base for a bottom sheet that must be a SwapTransferBottomSheetDialogFragment. On
 * attach it wraps the host context in a ComponentContextWrapper and lazily builds a
 * FragmentComponentHolder under a lock. It then copies a job manager and a route service from that
 * component into the fragment's fields. Both getContext and the layout inflater expose the
 * wrapper, so views and callers resolve dependencies through it. The injected fields are only
 * filled after onAttach has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment;

public abstract class InjectableFragment8 extends BaseBottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Context wrapper that exposes this fragment's component.
     */
    public ComponentContextWrapper componentContext;

    /**
     * Whether the wrapped context is still returned once the host context is gone.
     */
    public boolean injected = false;

    /**
     * Wraps the inflater returned by the superclass with the component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the superclass inflater's configuration, while views inflated
        // through it receive the wrapper as their context.
        return superLayoutInflater.cloneInContext(new ComponentContextWrapper(superLayoutInflater, this));
    }

    /**
     * Creates the component context on first use.
     */
    public final void ensureHiltContext() {
        if ((componentContext == null)) {
            Context superContext = super.getContext();
            componentContext = new ComponentContextWrapper(superContext, this);
            // When the platform flag reports the getContext fix as disabled, injected becomes
            // true, and getContext keeps returning the wrapper after the host context is gone.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component context instead of the host context.
     */
    @Override
    public final Context getContext() {
        // Host context null and injected false gives null; otherwise the wrapper is created if
        // needed, so a call before onAttach still works while a host context exists.
        if ((super.getContext() == null) && !injected) {
            return null;
        } else {
            ensureHiltContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper c = componentContext;
        // A retained fragment reattached to a different activity fails this check, because the
        // existing wrapper still unwraps to the old one; a first attach passes because the wrapper
        // is null.
        dagger.hilt.internal.Preconditions.checkState(
                c == null
                        || FragmentComponentHolder.unwrapContext(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectFragment();
    }

    /**
     * The lock guards only the first creation of generatedComponent; volatile lets other threads
     * see the published holder without locking.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentHolder generatedComponent;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read skips the lock once the holder exists, and
        // the second read inside the lock stops two threads from both creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentHolder(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public boolean injectionDone = false;

    public final void injectFragment() {
        // The flag is set before injecting, so a second onAttach on the same instance returns
        // here. Both overloads can run for one attach.
        if (!injectionDone) {
            injectionDone = true;
        } else {
            return;
        }
        // The casts require this instance to be a SwapTransferBottomSheetDialogFragment and the
        // component to be a Web3FragmentInjector; otherwise a ClassCastException is thrown during
        // onAttach.
        FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
        SwapTransferBottomSheetDialogFragment fragment = (SwapTransferBottomSheetDialogFragment) this;
        BaseJobInjector component = ((Web3FragmentInjector) entryPoint).component;
        fragment.jobManager = (MixinJobManager) component.jobManagerProvider.get();
        fragment.routeService = (RouteService) component.routeServiceProvider.get();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so view models this fragment
        // requests can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
