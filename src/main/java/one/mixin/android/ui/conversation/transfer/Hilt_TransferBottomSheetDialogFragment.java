/*
 * Base fragment that adds Hilt injection to TransferBottomSheetDialogFragment on top of
 * ValuableBiometricBottomSheetDialogFragment, passing through its BiometricItem type parameter.
 * Both onAttach overloads call super first, then build a cached wrapper around the host context,
 * then call inject(), which acts only once. getContext returns that wrapper, and
 * onGetLayoutInflater wraps the superclass inflater with FragmentComponentManager, so code using
 * these contexts can reach this fragment's component. The component manager is created lazily
 * under double-checked locking.
 */
package one.mixin.android.ui.conversation.transfer;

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

public abstract class Hilt_TransferBottomSheetDialogFragment<T extends BiometricItem> extends ValuableBiometricBottomSheetDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Cached wrapper around the host context, built on the first attach or getContext call and
     * reused after that.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // now returns a different context.
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Only this Activity overload checks that a second attach uses the same activity as the
        // cached wrapper; a different activity fails the check with the given message.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater is wrapped on each call, so views inflated through it get a
        // context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and no wrapper has been built; once the
        // wrapper exists it is returned even after detach.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so repeated attaches or a nested call
            // never inject twice.
            injected = true;
            ((TransferBottomSheetDialogFragment_GeneratedInjector) generatedComponent())
                    .injectTransferBottomSheetDialogFragment((TransferBottomSheetDialogFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create its view models for this fragment and fall back to the superclass
        // factory for all other view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
