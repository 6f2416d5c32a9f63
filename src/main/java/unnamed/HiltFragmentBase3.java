/*
 * Hilt-style fragment base that supplies a component-aware context, creates its component on
 * demand and runs injection once per instance. Both onAttach overloads make sure the wrapped
 * context exists. On the first attach only, guarded by injectionDone, they perform the injection
 * step. getContext and onGetLayoutInflater hand out ComponentContextWrapper instances, and the
 * view-model factory comes from Hilt's defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase3 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    /**
     * Written under componentLock and read without it; volatile lets the double-checked creation
     * in generatedComponent see a fully built holder.
     */
    public volatile FragmentComponentHolder componentManager;
    /**
     * Holds whether Hilt's get-context flag check reports disabled; when true, getContext returns
     * the wrapper even with no base context.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public HiltFragmentBase3() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper context = this.componentContext;
        // A second attach to a different activity fails this check, since the wrapper from the
        // first attach still points at the old context.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentHolder.unwrapContext(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Shared with the Context overload, so whichever onAttach runs first does the injection
        // and the other skips it.
        if (!injectionDone) {
            injectionDone = true;
            // Only the component lookup and the casts of member injection remain.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragmentBase3 fragment = (HiltFragmentBase3) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragmentBase3 fragment = (HiltFragmentBase3) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // The flag is read once, when the wrapper is created, and is not refreshed on later
            // attaches.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        Context base = super.getContext();
        // Before attach there is no base context, so this returns null like a plain fragment
        // unless the flag above is set.
        if (base == null && !injected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the platform inflater's settings while giving inflated views a
        // component-aware context.
        return baseInflater.cloneInContext(new ComponentContextWrapper(baseInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltFragmentBase3(int layoutId) {
        super(layoutId);
    }
}
