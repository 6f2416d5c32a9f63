/*
 * Sets up Hilt injection for a fragment: on attach it wraps the context, builds the component
 * holder once and fills in the job manager from that component. getContext and onGetLayoutInflater
 * hand out wrapping contexts so lookups through them reach the component, and the ViewModel
 * factory goes through Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class InjectableFragment6 extends BaseFragment2 implements GeneratedComponent {
    /**
     * Created once, on first need, around the fragment's own context.
     */
    public ComponentContextWrapper componentContext;

    /**
     * Declared volatile so the double-checked lock in generatedComponent publishes a fully built
     * holder.
     */
    public volatile FragmentComponentHolder componentManager;

    /**
     * Set from FragmentGetContextFix; when true, getContext goes on to build the wrapper even
     * while the base context is null.
     */
    public boolean disableGetContext = false;

    public final Object componentLock = new Object();

    /**
     * Guards inject so the job manager is set on the first attach only.
     */
    public boolean injected = false;

    public final void createComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Web3FragmentInjector hiltInjectable = (Web3FragmentInjector) generatedComponent();
            Web3FragmentInjectable hiltInjectable2 = (Web3FragmentInjectable) this;
            // Casts this fragment to Web3FragmentInjectable and the component to
            // Web3FragmentComponent; either cast throws ClassCastException on any other type.
            hiltInjectable2.jobManager = (MixinJobManager) ((Web3FragmentComponent) hiltInjectable).component.jobManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        createComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // A later attach passes only when the existing wrapper unwraps to the same activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Checks a second time inside the lock, so threads that race here create only one holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                FragmentComponentHolder fragmentComponentHolder;
                if (componentManager == null) {
                    fragmentComponentHolder = new FragmentComponentHolder(this);
                    componentManager = fragmentComponentHolder;
                }
            }
        }
        FragmentComponentHolder fragmentComponentHolder2 = componentManager;
        return fragmentComponentHolder2.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ComponentContextWrapper and does not reuse
        // componentContext.
        LayoutInflater cloned = original.cloneInContext(new ComponentContextWrapper(original, this));
        return cloned;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelFactory baseFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }
}
