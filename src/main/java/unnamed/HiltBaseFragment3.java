/*
 * Adds component injection to a biometric fragment. Attaching creates a context wrapper once and
 * injects once, and the component holder behind injection is built lazily under a lock.
 * getContext, the layout inflater and the default ViewModel factory all go through the component
 * wrapper or Hilt's factories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.oldwallet.biometric.BiometricFragment;

public abstract class HiltBaseFragment3 extends BiometricFragment
  implements GeneratedComponent {
  public volatile FragmentComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext = false;

  public ComponentContextWrapper viewContextWrapper;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no base context this returns null, unless the flag read in initializeContext says to
    // keep returning the wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return viewContextWrapper;
  }

  public final void initializeContext() {
    // Runs only once. The flag is read from the same base context and is not refreshed afterwards.
    if (viewContextWrapper == null) {
      viewContextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Both onAttach overloads call this, and onAttach(Context) can also reach onAttach(Activity),
    // so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      // The cast to FragmentInjectable means the concrete subclass must be of that type.
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
      ((FragmentInjectable) this).dependency =
          ((Web3FragmentInjector) entryPoint).component.dependencyProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on a first attach, or on a re-attach to the same activity.
    Preconditions.checkArgument(viewContextWrapper == null
          || FragmentComponentHolder.unwrapContext(viewContextWrapper) == activity,
        "onAttach called multiple times with different Context!"
          + " Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Uses double-checked locking. Because the field is volatile, later calls skip the lock once
    // the holder is set.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // The inflater is cloned so that inflated views receive the component context wrapper.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
