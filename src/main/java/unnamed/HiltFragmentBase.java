/*
 * Base fragment that wraps its context in a ComponentContextWrapper, creates a
 * FragmentComponentHolder lazily and runs a one-time injection step on attach. Both onAttach
 * overloads set up the wrapper before injecting, and the injected flag limits injection to the
 * first call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.landing.SetupPinFragment;

public abstract class HiltFragmentBase extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {}

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextInjected is false; in every
        // other case the wrapper is returned, and it is created first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper wrapper = this.contextWrapper;
        // checkState fails when an existing wrapper unwraps to a different activity, which rejects
        // attaching the same instance to a second activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentHolder.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast requires this instance to be a SetupPinFragment; any other subclass throws
            // ClassCastException here.
            SetupPinFragment fragment = (SetupPinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SetupPinFragment fragment = (SetupPinFragment) this;
            injector.getClass();
        }
    }

    /**
     * The wrapper is built once from the base context, and contextInjected records
     * isFragmentGetContextFixDisabled, which lets getContext keep returning the wrapper after the
     * base context is gone.
     */
    public final void ensureContextWrapper() {
        if
        (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with componentManager volatile, ensures that
        // concurrent first calls create only one holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                if
                (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater with a new ComponentContextWrapper tied to this fragment.
        LayoutInflater injectedInflater = inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
        return injectedInflater;
    }

    @Override
    public final b5l q() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltFragmentBase(int i) {
        super(i);
    }
}
