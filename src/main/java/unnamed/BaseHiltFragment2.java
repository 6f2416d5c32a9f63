/*
 * Hilt-style fragment base that gives the fragment a component-aware context and a lazily built
 * component holder. Both onAttach overloads call initializeComponentContext, which wraps the host
 * context once, and then set injected so the component lookup in that block runs only once per
 * instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route
 * through this fragment so that inflated views and view models are tied to its component.
 * generatedComponent builds the holder once under componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment2 extends BaseFragment2
        implements GeneratedComponent {
    /**
     * Created once by initializeComponentContext and kept afterwards; onAttach checks that it
     * still wraps the attaching activity.
     */
    public ComponentContextWrapper componentContext;
    /**
     * volatile so that the double-checked lock in generatedComponent hands a fully built holder to
     * other threads.
     */
    public volatile FragmentComponentHolder generatedComponentManager;
    /**
     * Starts false, so until initializeComponentContext runs, a null host context makes getContext
     * return null; after that the value comes from FragmentGetContextFix.
     */
    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When the host context is gone and the fix is on, null is returned instead of a stale
        // wrapper; with the fix disabled the wrapper is returned even then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Attaching again is allowed only to the same activity the wrapper was built around; a
        // different one fails this state check with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            // The subclass this cast named is not in the tree; it casts to the base itself.
            BaseHiltFragment2 fragment = (BaseHiltFragment2) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            BaseHiltFragment2 fragment = (BaseHiltFragment2) this;
            component.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call wraps the host context; later calls keep this wrapper even if
            // super.getContext() changes.
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first, unlocked check skips the lock once the holder exists; the second check,
        // inside the lock, stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a fresh wrapper so that views it inflates get a context tied
        // to this fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
