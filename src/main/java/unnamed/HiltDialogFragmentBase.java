/*
 * getContext, both onAttach overloads and onGetLayoutInflater all go through one lazily built
 * wrapper, so callers and inflated views see the same component-aware context. The component
 * holder is built once under a lock, and the injection step runs at most once per instance
 * whichever attach overload the framework calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Dialog fragment base that gives the fragment a context wrapped with its component (no subclass
 * of it is in the tree, so onAttach casts to the base itself).
 */
public abstract class HiltDialogFragmentBase extends BaseFragment2 implements GeneratedComponent {
    /**
     * Built once by ensureComponentContext and never replaced, so a later attach to a different
     * activity fails the onAttach check.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first read in generatedComponent sees a holder fully built by
     * another thread.
     */
    private volatile FragmentComponentHolder componentManager;
    /**
     * Read from the flags only when the wrapper is first built; when true, getContext keeps
     * returning the wrapper after the fragment is detached.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the injection step runs at most once even if both are
     * called.
     */
    private boolean injected = false;

    public HiltDialogFragmentBase() {
    }

    public HiltDialogFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no base context, so null is returned instead of a stale wrapper
        // unless the flag turned this off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists; on a re-attach the wrapper must unwrap
        // to this same activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltDialogFragmentBase fragment = (HiltDialogFragmentBase) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltDialogFragmentBase fragment = (HiltDialogFragmentBase) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked: only the first caller that finds no holder builds one; the rest
            // reuse it.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context carrying this fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
