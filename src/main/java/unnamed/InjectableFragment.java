/*
 * A Hilt fragment base that gives the fragment a ComponentContextWrapper as its context, built
 * once over the host context. It also creates the fragment's component holder lazily under a lock.
 * The component is fetched once per fragment on attach, whichever onAttach overload runs first.
 * The layout inflater is cloned onto a wrapper, and the default ViewModel factory is wrapped
 * through Hilt's DefaultViewModelFactories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment2 implements GeneratedComponent {
    /**
     * Created on the first attach or getContext and never cleared in this class.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built holder.
     */
    public volatile FragmentComponentHolder componentManager;
    /**
     * True when Hilt's getContext fix flag is disabled. The wrapper is then still returned after
     * the host context goes away.
     */
    public boolean componentAttached = false;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag enabled, this returns null like a plain detached
        // fragment.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches;
        // A stored wrapper must unwrap to the same activity. Re-attaching to a different one fails
        // the check below.
        if(this.componentContext == null || FragmentComponentHolder.unwrapContext(this.componentContext) == activity) {
            contextMatches = true;
        } else {
            contextMatches = false;
        }

        dagger.hilt.internal.Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Fragment.onAttach(Context) calls the Activity overload when hosted by an activity, so
        // this flag keeps the component fetch to one run.
        if(!this.componentInjected) {
            this.componentInjected = true;
            // getClass on the injector throws if the component came back null.
            FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            TargetFragment target = (TargetFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if(!this.componentInjected) {
            this.componentInjected = true;
            FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            TargetFragment target = (TargetFragment)this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // The flag is read from the same host context the wrapper was built on.
            this.componentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two racing threads from
        // each creating a holder.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the ComponentContextWrapper into every view it inflates.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory and falls back to it for ViewModels
        // that are not Hilt-provided.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
