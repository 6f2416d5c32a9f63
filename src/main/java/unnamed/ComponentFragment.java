/*
 * Base for a Hilt-backed bottom sheet fragment: it wraps the fragment's context in a
 * ComponentContextWrapper, creates a FragmentComponentHolder on first demand under componentLock,
 * and routes layout inflation and the default ViewModel factory through Hilt. onAttach ensures the
 * wrapper exists and runs the one-time injection step, which injectionDone guards. getContext
 * hands out the wrapper only once a base context exists or contextReady is set, and
 * generatedComponent returns whatever the holder has cached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public volatile FragmentComponentHolder componentManager;
    public ComponentContextWrapper contextWrapper;
    /**
     * Computed from the Hilt flag check when the wrapper is first created; when true, getContext
     * returns the wrapper even if the base context is null.
     */
    public boolean contextReady = false;
    /**
     * Guards the first creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public final void ensureContextWrapper() {
        // The wrapper is created at most once, and contextReady is computed at that same moment
        // and never recomputed.
        ComponentContextWrapper ctx = contextWrapper;
        if (ctx == null) {
            Context baseContext = super.getContext();
            contextWrapper = new ComponentContextWrapper(baseContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and contextReady false, callers get null.
        if ((super.getContext() != null) || contextReady) {
            ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapped = this.contextWrapper;
        boolean cond;
        // Passes when no wrapper exists yet or the wrapper's base, unwrapped down to an Activity,
        // is this activity; otherwise checkState throws IllegalStateException.
        if (wrapped == null || (FragmentComponentHolder.unwrapContext(wrapped) == activity)) {
            cond = true;
        } else {
            cond = false;
        }
        dagger.hilt.internal.Preconditions.checkState(cond, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads share this flag, so the component cast runs at most once per
        // instance.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The injector has no members to set; only its type checks remain.
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ComponentFragment target = (ComponentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The injector has no members to set; only its type checks remain.
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ComponentFragment target = (ComponentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer test skips the lock once the
        // holder exists, the inner one stops a second holder being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Inflates views with the component-aware context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around each inflater instead of reusing contextWrapper.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
