/*
 * Hooks PreconditionBottomSheetDialogFragment into Hilt. On attach it wraps the host context once
 * and injects the concrete fragment through a FragmentComponentManager. That manager is created
 * lazily under a lock and shared by generatedComponent and componentManager. Contexts handed out
 * by getContext and the layout inflater carry the fragment, and ViewModel creation goes through
 * Hilt's fragment factory.
 */
package one.mixin.android.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.BaseBottomSheetDialogFragment;

public abstract class Hilt_PreconditionBottomSheetDialogFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager {
    /**
     * Built once from the first non-null host context and then reused, so it stays bound to the
     * first activity.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock=new Object();
    /**
     * Set on the first inject call so the second onAttach overload does not inject again.
     */
    private boolean injected=false;

    private void initializeComponentContext() {
        if (this.componentContext==null) {
            Context context = super.getContext();
            this.componentContext=new ViewComponentManager.FragmentContextWrapper(context,this);
        }
    }

    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so Hilt's fragment factory builds
        // on the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marking first means a repeated or re-entrant call returns without touching the
            // component.
            this.injected=true;
            ((PreconditionBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectPreconditionBottomSheetDialogFragment((PreconditionBottomSheetDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Both values are null only before the fragment has ever attached; otherwise the cached or
        // newly built wrapper is returned.
        if ((super.getContext()==null) && (this.componentContext==null)) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first so that super.getContext() is set when the wrapper is
        // built, followed by injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle),this));
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        if (this.componentManager==null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock because another thread may have created the manager in
                // the meantime.
                if (this.componentManager==null) {
                    this.componentManager=createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity=true;
        ContextWrapper contextWrapper=this.componentContext;
        if (contextWrapper!=null && FragmentComponentManager.findActivity(contextWrapper)!=activity) {
            sameActivity=false;
        }
        // Throws IllegalStateException when a retained fragment is attached to a new activity
        // while still holding the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(sameActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
