/*
 * Both onAttach overloads build the component-aware context wrapper if needed and then run
 * injectIfNeeded, which fills jobManager from the component's provider once per instance. The
 * component holder is created lazily under a lock, and getContext and onGetLayoutInflater hand out
 * contexts wrapped with it, so every path sees the same component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

/**
 * Fragment base that wraps the host context with this fragment's component and injects jobManager
 * on first attach (into its own field: the screen that extended it is not in the tree).
 */
public abstract class HiltFragmentBase8 extends BaseFragment2 implements GeneratedComponent {

    /**
     * Built once from the base context on the first attach or getContext call and never replaced.
     */
    public ComponentContextWrapper componentContext;

    /**
     * Volatile for the unlocked fast-path read in generatedComponent.
     */
    public volatile FragmentComponentHolder componentManager;

    /**
     * Fixed when the wrapper is first built; true keeps getContext returning the wrapper after
     * detach.
     */
    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injectIfNeeded so jobManager is set only once across repeated or overloaded attaches.
     */
    public boolean injected = false;

    // The job manager the fragment component injects (its screen subclass is not in the tree).
    public MixinJobManager jobManager;

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached, so null is returned rather than the
        // old wrapper unless the flag disabled this.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper contextWrapper = componentContext;
        // Hilt fragments should never be used with different component contexts.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new ComponentContextWrapper(baseContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup, so if the provider throws, later attaches do not retry.
            injected = true;
            // Field injection through the fragment component.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless the component is a Web3FragmentInjector.
            this.jobManager =
                    (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

}
