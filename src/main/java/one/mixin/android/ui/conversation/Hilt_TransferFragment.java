/*
 * Sets up Hilt injection for TransferFragment. The attach callbacks build a context wrapper once
 * and then inject the concrete fragment, at most once, via a lazily created
 * FragmentComponentManager. Later context and inflater requests get wrappers that carry this
 * fragment. Hilt also supplies the default ViewModel factory, and reattaching to another activity
 * is rejected.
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

public abstract class Hilt_TransferFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager {
    /**
     * Cached wrapper around the host context; it is never cleared in this class.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock=new Object();
    /**
     * Prevents double injection, since attach can pass through both onAttach overloads.
     */
    private boolean injected=false;

    private void initializeComponentContext() {
        if (this.componentContext==null) {
            Context context = super.getContext();
            // If this runs while super.getContext() is null, the wrapper holds a null base.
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
        // Passes the superclass factory into Hilt's fragment factory, which is used for ViewModels
        // requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so a failure here is not retried by later calls.
            this.injected=true;
            ((TransferFragment_GeneratedInjector) generatedComponent()).injectTransferFragment((TransferFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null instead of building a wrapper around nothing.
        if ((super.getContext()==null) && (this.componentContext==null)) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject so that getContext already returns it while injection
        // runs.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated for this fragment get a context that also carries the fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle),this));
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        // Double-checked locking: the unlocked read handles the common case, and the lock covers
        // only the first creation.
        if (this.componentManager==null) {
            synchronized (this.componentManagerLock) {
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
        // The first attach has no wrapper and passes; a later attach must find the same activity
        // behind the cached wrapper.
        if (contextWrapper!=null && FragmentComponentManager.findActivity(contextWrapper)!=activity) {
            sameActivity=false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
