/*
 * Bottom-sheet dialog fragment base that supplies its own context wrapper and a lazily built
 * component holder. The first call to getContext or onAttach creates a ComponentContextWrapper
 * around the real context, and onAttach also fetches the generated component once, guarded by the
 * injected flag. The component holder is built once under a lock and then reused. Layout inflaters
 * and the default view-model factory are routed through the same wrapper and the fragment factory
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment16 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean contextReady = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; contextReady keeps the library flag read from the base
     * context at that moment, which later decides whether getContext may still return the wrapper
     * once the base context is gone.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, returns null instead of a wrapper, as a
        // detached fragment would; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper context = this.componentContext;
        // An existing wrapper must unwrap to this same activity; a second attach to a different
        // activity fails the state check with the given message.
        dagger.hilt.internal.Preconditions.checkState(context == null
                || FragmentComponentHolder.unwrapContext(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // The injected flag makes the component lookup run at most once across both onAttach
        // overloads.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DismissibleHost host = (DismissibleHost) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DismissibleHost host = (DismissibleHost) this;
            injector.getClass();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second check under the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.lock;
            synchronized (lock) {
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
        // Clones the inflater with a fresh wrapper, so views inflated for this fragment see the
        // component context rather than the plain activity.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
