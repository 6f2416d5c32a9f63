/*
 * A base bottom-sheet dialog fragment that wraps its host context in a ComponentContextWrapper and
 * lazily builds a FragmentComponentHolder. getContext, layout inflation and the default view-model
 * factory all go through that wrapper and component. Both onAttach overloads call
 * ensureComponentContext first and then fetch generatedComponent once, guarded by injected. The
 * Activity overload also checks that an existing wrapper still wraps the same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseInjectableFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    /**
     * Built once, on first need, around super.getContext(), and never replaced, so a second attach
     * to a different activity fails the check in onAttach(Activity).
     */
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentHolder componentManager;
    /**
     * Holds the value of isFragmentGetContextFixDisabled. When true, getContext returns the
     * wrapper even after super.getContext() has become null.
     */
    public boolean contextFixEnabled = false;
    /**
     * Lock for the double-checked creation of componentManager. The field is volatile so the
     * unlocked first read sees a fully built holder.
     */
    public final Object componentLock = new Object();
    /**
     * Stays true after the first attach, so the component fetch runs once even if both onAttach
     * overloads are called.
     */
    public boolean injected = false;

    /**
     * Reads super.getContext() rather than the overridden getContext, which would call back into
     * this method.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context n = super.getContext();
            this.componentContext = new ComponentContextWrapper(n, this);
            this.contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment yields null unless contextFixEnabled is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // An existing wrapper whose unwrapped context is a different activity fails checkState. A
        // first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Fetching the component forces the holder to be created at attach. The result is cast
            // to FragmentInjector and only null-checked through getClass.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BaseInjectableFragment target = (BaseInjectableFragment) this;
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
            BaseInjectableFragment target = (BaseInjectableFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the holder exists, and the
        // second check stops two threads from each building one.
        if (this.componentManager == null) {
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper lets views inflated for this fragment see the
        // component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
