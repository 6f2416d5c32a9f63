/*
 * Connects a bottom sheet fragment to a lazily created component holder and to a wrapped context.
 * The first attach creates a ComponentContextWrapper around the base context, and later getContext
 * calls return that wrapper. The attach callbacks also fetch the generated component once, guarded
 * by the injected flag. Layout inflaters and the view model factory are routed through the same
 * wrapper and component machinery.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponent {
    /**
     * Created once by initContext and kept afterwards, so later getContext calls return this same
     * instance.
     */
    public ComponentContextWrapper componentContext;

    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds the value read from FragmentGetContextFix when the wrapper is created, and decides
     * whether getContext may still answer once the base context is gone.
     */
    public boolean contextFixApplied = false;
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so it can be called from both attach callbacks and
     * from getContext.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, the result is null even if a wrapper was made
        // earlier. With the flag true, the old wrapper keeps being returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // The check passes on the first attach, when there is no wrapper yet, or when the existing
        // wrapper unwraps to this same activity. A different activity fails the precondition.
        if (componentContextWrapper != null
                && FragmentComponentHolder.unwrapContext(componentContextWrapper) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(
                z,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        // The injected flag limits this block to the first attach, whichever of the two onAttach
        // overloads runs first.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragment fragment = (HiltFragment) this;
            // The component is fetched and cast on each first attach, and getClass throws a
            // NullPointerException if the component is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragment fragment = (HiltFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized read skip the lock
        // once the holder exists, and the second check stops two threads from each creating a
        // holder.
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
        // A new wrapper is built around the inflater on every call, so inflated views see the
        // wrapped context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
