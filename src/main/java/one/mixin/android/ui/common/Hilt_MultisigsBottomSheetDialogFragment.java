/*
 * Connects MultisigsBottomSheetDialogFragment to Hilt dependency injection. When the fragment
 * attaches, it wraps the host context in a FragmentContextWrapper and lazily builds one
 * FragmentComponentManager. It then injects the concrete fragment through that manager's
 * component. getContext and onGetLayoutInflater both return wrapped contexts, and the default
 * ViewModel factory is routed through Hilt. Attaching again to a different activity fails a state
 * check.
 */
package one.mixin.android.ui.common;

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

import one.mixin.android.ui.common.biometric.BiometricItem;
import one.mixin.android.ui.common.biometric.ValuableBiometricBottomSheetDialogFragment;

public abstract class Hilt_MultisigsBottomSheetDialogFragment<T extends BiometricItem> extends ValuableBiometricBottomSheetDialogFragment<T>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager; because that field is volatile, later
     * reads can skip the lock.
     */
    private final Object componentManagerLock=new Object();
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    private boolean injected=false;

    private void initializeComponentContext() {
        if (this.componentContext==null) {
            Context context = super.getContext();
            // In the attach paths this runs after super.onAttach, so the wrapped host context is
            // normally non-null. Once set, the wrapper is kept and never rebuilt.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a later call never retries, even if
            // this injection throws.
            this.injected=true;
            ((MultisigsBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectMultisigsBottomSheetDialogFragment((MultisigsBottomSheetDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; once the wrapper exists, it is returned even after
        // the host context is gone.
        if ((super.getContext()==null) && (this.componentContext==null)) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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
        // With no wrapper yet, as on a first attach, the check passes; otherwise the activity
        // found behind the wrapper must be the one passed in.
        if (contextWrapper!=null && FragmentComponentManager.findActivity(contextWrapper)!=activity) {
            sameActivity=false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
