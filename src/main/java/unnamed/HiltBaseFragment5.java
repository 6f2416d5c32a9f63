/*
 * Base fragment that connects Hilt injection to the fragment lifecycle. It wraps the fragment's
 * context in a ComponentContextWrapper, lazily creates a component holder, and injects once on the
 * first attach. getContext, both onAttach overloads and the layout inflater all go through that
 * wrapped context, so lookups and inflated views see the component. The holder sits in a volatile
 * field and is created under a lock, so concurrent first calls share one holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment5 extends BaseFragment2 implements GeneratedComponent {

    public ComponentContextWrapper componentContext;

    /**
     * Set from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper even
     * while the base context is null.
     */
    public boolean componentContextReady = false;

    /**
     * Ensures injection runs once, whichever onAttach overload is called first and however often
     * attach happens.
     */
    public boolean injected = false;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();

    public final void ensureComponentContext() {
        // The wrapper is built only once; later calls keep the first wrapper and the flag read
        // with it.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new ComponentContextWrapper(base, this);
            componentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper already exists and its base context is not this activity, which
        // means the fragment was reattached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltBaseFragment5 fragment = (HiltBaseFragment5) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltBaseFragment5 fragment = (HiltBaseFragment5) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        // Only the holder is cached here; createComponent is called on every request.
        return componentManager.createComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper context, so views inflated for this fragment resolve
        // through the component context.
        return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
