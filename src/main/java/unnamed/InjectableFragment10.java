/*
 * Base fragment that wraps its context for dependency injection. initializeComponentManager
 * creates a ComponentContextWrapper once, getContext hands that wrapper out, and both onAttach
 * overloads run a one-time block guarded by injectionStarted. generatedComponent lazily creates a
 * FragmentComponentHolder under componentLock, and the layout inflater and default ViewModel
 * factory are routed through the same wrapping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.landing.LandingPageFragment;

public abstract class InjectableFragment10 extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper componentManager;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built holder
     * to other threads.
     */
    public volatile FragmentComponentHolder componentHolder;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public boolean injectionStarted = false;

    public InjectableFragment10() {}

    public InjectableFragment10(int layoutResource) {
        super(layoutResource);
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is missing and injected is false; when injected
        // is true, the wrapper is returned even with no base context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach because no wrapper exists yet; on later attaches, it
        // requires the activity unwrapped from the existing wrapper to be the same one.
        Preconditions.checkArgumentWithMessage(
                componentManager == null
                        || FragmentComponentHolder.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentManager();
        if (!injectionStarted) {
            injectionStarted = true;
            ComponentProvider generated = (ComponentProvider) generatedComponent();
            // The cast requires this instance to be a LandingPageFragment; otherwise the first
            // attach throws ClassCastException.
            LandingPageFragment host = (LandingPageFragment) this;
            generated.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        if (!injectionStarted) {
            injectionStarted = true;
            ComponentProvider generated = (ComponentProvider) generatedComponent();
            LandingPageFragment host = (LandingPageFragment) this;
            generated.getClass();
        }
    }

    public final void initializeComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            // Set once, together with the wrapper, from the Hilt flag read from the same base
            // context.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelFactory factory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
    }
}
