/*
 * Base bottom sheet that wires Hilt injection into a fragment. On first need it wraps the base
 * context in a ComponentContextWrapper, and it builds the component holder lazily with
 * double-checked locking. injectionStarted makes either onAttach overload fetch the injector only
 * once. getContext, the layout inflater and the view model factory all route through the wrapper
 * or component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltInjectedFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    public volatile FragmentComponentHolder generatedComponentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public boolean injectionStarted = false;

    public HiltInjectedFragment() {
    }

    /**
     * Builds the wrapper once, and later calls keep it. The injected flag takes the result of the
     * fix-disabled check, and getContext reads it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and a false flag, this returns null instead of building a wrapper.
        // With the flag true, a wrapper is built over the null base.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper unwraps to a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentHolder.unwrapContext(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads share this flag, so the injector is fetched at most once per
        // instance.
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltInjectedFragment sheet = (HiltInjectedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltInjectedFragment sheet = (HiltInjectedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking, and the volatile field makes a holder created on one thread
        // visible to others. Every caller gets the same holder.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper context, so inflated views resolve through this
        // fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
