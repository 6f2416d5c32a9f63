/*
 * Fragment base that supplies a component-aware context and injects once on attach. getContext and
 * the layout inflater hand out ComponentContextWrapper instances around the fragment's real
 * context, and generatedComponent lazily creates a single FragmentComponentHolder that both
 * onAttach overloads use. The injected flag limits injection to the first attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment7 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentHolder componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper is first built.
     */
    public boolean contextWrapperInitialized = false;
    public boolean injected = false;

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextWrapperInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and that flag is false; otherwise the
        // cached wrapper is returned, built now if needed.
        if (super.getContext() == null && !this.contextWrapperInitialized) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // A re-attach is allowed only if the existing wrapper unwraps to the same activity, which
        // keeps the cached wrapper valid.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltBaseFragment7 fragment = (HiltBaseFragment7) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltBaseFragment7 fragment = (HiltBaseFragment7) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built holder, and the lock keeps concurrent callers from creating two.
        if (this.componentManager == null) {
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper gives inflated views the component context instead
        // of the plain one.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
