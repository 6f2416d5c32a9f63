/*
 * Injects UserTransactionsFragment through Hilt. It keeps one wrapped host context, created on
 * attach, and one FragmentComponentManager, created on first use under a lock. inject runs once
 * per instance from either onAttach overload. getContext, the layout inflater and the default
 * ViewModel factory all route through Hilt wrappers, so later lookups see this fragment's
 * component.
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

import one.mixin.android.ui.wallet.BaseTransactionsFragment;

public abstract class Hilt_UserTransactionsFragment<C> extends BaseTransactionsFragment<C>
        implements GeneratedComponentManager {
    /**
     * Set once and then reused, so getContext keeps returning the first wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock=new Object();
    /**
     * Guards inject, which both attach callbacks invoke.
     */
    private boolean injected=false;

    private void initializeComponentContext() {
        if (this.componentContext==null) {
            Context context = super.getContext();
            // Skipped once a wrapper exists, so a later attach does not replace it with a new host
            // context.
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
        // Hilt's fragment factory is layered over the superclass default, not in place of it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Flipped before injecting, so repeated calls are no-ops and a thrown injection is not
            // retried.
            this.injected=true;
            ((UserTransactionsFragment_GeneratedInjector) generatedComponent()).injectUserTransactionsFragment((UserTransactionsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has never attached and has no wrapper cached.
        if ((super.getContext()==null) && (this.componentContext==null)) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach the host context is available, so the wrapper is built around it
        // before injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle),this));
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        // Avoids locking on every read after the volatile field has been set.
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
        // Compares the cached wrapper's activity with the one now passed in; a mismatch fails the
        // check below.
        if (contextWrapper!=null && FragmentComponentManager.findActivity(contextWrapper)!=activity) {
            sameActivity=false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
