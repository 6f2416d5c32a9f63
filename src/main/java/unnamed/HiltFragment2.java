/*
 * Gives a fragment a Hilt component context. The host context is wrapped in
 * ComponentContextWrapper on first use, the fragment's component holder is created once and
 * lazily, and the layout inflater and default ViewModel factory are routed through Hilt.
 * componentManager is shared by getContext and both onAttach overloads, and whichever of them
 * calls ensureComponent first builds it from the superclass context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment2 extends UserDialogHandle implements GeneratedComponent {

    public ComponentContextWrapper componentManager;
    public volatile FragmentComponentHolder generatedComponent;
    /**
     * Set from Hilt's fragment getContext fix flag. When it is true, getContext keeps returning
     * the wrapper even after the superclass context has become null.
     */
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponent();
        return componentManager;
    }


    public final void ensureComponent() {
        // Builds the wrapper only once, and later calls keep that first wrapper even if the
        // fragment is attached to another context.
        if (componentManager == null) {
            Context context = super.getContext();

            componentManager = new ComponentContextWrapper(context, this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentManager;
        // Preconditions.checkState throws IllegalStateException when a wrapper already exists for
        // a different activity, as happens when a retained fragment is attached again.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponent();
        // injectionDone makes the component request happen at most once across both onAttach
        // overloads.
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injectorComponent = (FragmentInjector) generatedComponent();
            InjectedFragment injector = (InjectedFragment) this;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injectorComponent = (FragmentInjector) generatedComponent();
            InjectedFragment injector = (InjectedFragment) this;
        }
    }


    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking. Because the field is volatile, the unlocked first read sees
        // a fully built holder, and the second check under componentLock stops two threads from
        // each creating one.
        if (generatedComponent == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentHolder(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater, so the views this fragment inflates receive the
        // component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }


    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default and falls back to it for ViewModels that
        // Hilt does not inject.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
