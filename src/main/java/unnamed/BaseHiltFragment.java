/*
 * Wraps the host context lazily in a ComponentContextWrapper and returns that wrapper from
 * getContext and from the cloned layout inflater. Either onAttach overload builds the wrapper and
 * runs injection through the generated component. The injected flag keeps that injection to a
 * single run. generatedComponent creates its FragmentComponentHolder on first call under
 * double-checked locking. The default view-model factory is taken from Hilt's fragment factories
 * and wraps the superclass factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.web3.details.Web3BtcOutputsFragment;

/**
 * Hilt base that wraps the fragment context and injects
 * {@link Web3BtcOutputsFragment} once it is attached.
 */
public abstract class BaseHiltFragment extends BaseFragment2 implements GeneratedComponent {
  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a holder that another
   * thread has fully published.
   */
  private volatile FragmentComponentHolder componentManager;
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second onAttach, through either overload, skips injection.
   */
  private boolean injected = false;

  public  BaseHiltFragment() {
  }

  public  BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context, this returns null unless the fix flag is disabled; in that case it
    // falls through and returns the wrapper already built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapped context must belong to the activity being attached.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((Web3BtcOutputsFragmentInjector) generatedComponent()).injectWeb3BtcOutputsFragment((Web3BtcOutputsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((Web3BtcOutputsFragmentInjector) generatedComponent()).injectWeb3BtcOutputsFragment((Web3BtcOutputsFragment) this);
    }
  }

  public final void initializeComponentContext() {
    // Built once; later calls keep the first wrapper, which is the one the onAttach state check
    // compares against the new activity.
    if (componentContext == null) {
      Context contextSuper = super.getContext();
      componentContext = new ComponentContextWrapper(contextSuper, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a holder.
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone receive the component wrapper as their context.
    return
        superLayoutInflater.cloneInContext(new ComponentContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
