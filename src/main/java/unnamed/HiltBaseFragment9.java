/*
 * A Hilt fragment base that wraps the fragment's context in a ComponentContextWrapper, creates its
 * component holder lazily and injects dependencies once on attach. Both onAttach overloads build
 * the wrapper first and then inject. Injection reads the generated component and sets the job
 * manager field on the concrete PerpsAdjustBottomSheetDialogFragment. getContext, the layout
 * inflater and the default ViewModel factory all go through the wrapper or Hilt's factories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class HiltBaseFragment9 extends BaseFragment2 implements GeneratedComponent {
    public ComponentContextWrapper hiltContextWrapper;
    /**
     * Stores whether the getContext fix flag is disabled, read once when the wrapper is first
     * built; getContext uses it to decide whether a fragment without a base context returns null.
     */
    public boolean contextInjected = false;
    /**
     * Volatile so that a holder assigned inside the lock in generatedComponent is seen fully built
     * by threads that read it outside the lock.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first injectOnce call so that later attaches, through either overload, do not
     * inject again.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The wrapper is built at most once per fragment instance and then reused.
        if (hiltContextWrapper == null) {
            Context parentContext = super.getContext();
            hiltContextWrapper = new ComponentContextWrapper(parentContext, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component is cast to FragmentInjector and then to Web3FragmentInjector, and this
            // is cast to PerpsAdjustBottomSheetDialogFragment, so another component or subclass
            // type throws ClassCastException.
            FragmentInjector entryPoint = (FragmentInjector) generatedComponent();
            ((PerpsAdjustBottomSheetDialogFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) entryPoint).component.jobManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context unless the flag is set; otherwise returns
        // the wrapper, building it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return hiltContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: an existing wrapper's unwrapped base
        // context must be the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                hiltContextWrapper == null
                        || FragmentComponentHolder.unwrapContext(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the holder is unset, and the
            // second check stops two threads from both creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a ComponentContextWrapper around the original inflater and this
        // fragment, so views inflated through it get that wrapped context.
        return original.cloneInContext(new ComponentContextWrapper(original, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
