/*
 * Base bottom sheet fragment that wires a dependency-injection component into itself. getContext
 * and onGetLayoutInflater hand out ComponentContextWrapper objects around the host context or
 * inflater. generatedComponent lazily creates a single FragmentComponentHolder. The first onAttach
 * casts this to InjectableSheet and stores the component's provided dependency there.
 * initializeContext must run before contextWrapper is read, which is why getContext and both
 * onAttach overloads call it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment3 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextReady = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only while there is no host context and contextReady is still false; once
        // contextReady is true, a wrapper is returned even without a host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must unwrap to this same activity, so reattaching
        // to a different activity fails checkState.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentHolder.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        // The injected flag makes injection run only once, across both onAttach overloads and
        // repeated attaches.
        if (!injected) {
            injected = true;
            FragmentInjector inner = (FragmentInjector) generatedComponent();
            ((InjectableSheet) this).dependency = ((Web3FragmentInjector) inner).component.provide();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            FragmentInjector inner = (FragmentInjector) generatedComponent();
            ((InjectableSheet) this).dependency = ((Web3FragmentInjector) inner).component.provide();
        }
    }

    public final void initializeContext() {
        // Built once: later calls keep the first wrapper, so contextReady is also read only at
        // that moment.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new ComponentContextWrapper(superContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field gives a lock-free fast path, and the recheck
        // under componentManagerLock keeps two threads from each creating a holder.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper makes views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
