/*
 * Sets up Hilt components for a bottom sheet dialog fragment. It wraps the fragment's Context and
 * its layout inflater in ComponentContextWrapper, builds a FragmentComponentHolder lazily under a
 * lock, and on first attach fetches the generated component as a FragmentInjector. The wrapper is
 * created once, by whichever of onAttach or getContext first runs with a base context. Both
 * onAttach overloads share the injected flag, so the component is fetched once per instance. The
 * Activity overload also checks that a later attach uses the same activity as before.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment3 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    /**
     * Read from the Hilt flag when the wrapper is built; when true, getContext goes on to the
     * wrapper even while the base context is null.
     */
    public boolean disableGetContext = false;
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built holder.
     */
    public volatile FragmentComponentHolder activityComponentManager;

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call creates the wrapper and reads the flag, so the wrapper keeps the first
     * base context it saw.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a component wrapper, so views inflated for this fragment get this
        // fragment's component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the holder exists, and the
        // second check stops two threads from both creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, as Fragment.getContext does, unless the flag disables
        // the check.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper as soon as the base context is available.
        initializeComponentContext();
        // Injection runs only once per instance.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
            BaseHiltFragment3 injectedFragment = (BaseHiltFragment3) this;
            // getClass throws a NullPointerException if the component is null.
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // True when no wrapper exists yet or the wrapper unwraps to this same activity; after
        // attaching to activity A, attaching to activity B makes checkState fail.
        if (componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity) {
            z = true;
        } else {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Same once-only guard as the Context overload, so whichever overload runs first fetches
        // the component.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
            BaseHiltFragment3 injectedFragment = (BaseHiltFragment3) this;
            fragmentComponent.getClass();
        }
    }
}
