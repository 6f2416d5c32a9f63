/*
 * Hilt base fragment that serves its Context and LayoutInflater through a FragmentContextWrapper
 * and builds its FragmentComponentManager on first use. initializeComponentContext creates the
 * wrapper lazily from the base context and reads the GetContextFix flag once at the same time;
 * getContext and both onAttach overloads call it. The injected flag makes repeated attaches skip
 * the injection step, and generatedComponent guards manager creation with double-checked locking
 * on a dedicated lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase4 extends BaseFragment2 implements GeneratedComponent {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper; later calls reuse it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix flag unset, the fragment reports no Context; when the
        // flag is set, the cached wrapper is returned even then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Attaching again to a different activity fails with IllegalStateException, because the
        // existing wrapper still refers to the first one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection runs only once per instance.
        if (!injected) {
            // The flag is set before the component is fetched, so a later attach skips this step
            // even if the fetch throws.
            injected = true;
            // Both casts throw ClassCastException if the component is not a FragmentInjector or
            // this fragment is not an InjectableFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that the activity is unchanged.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked check see a manager built by another thread, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the wrapped context rather than the
        // plain one.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that injected view models can be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
