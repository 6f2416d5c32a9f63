/*
 * Base class that injects InputFragment's job manager and asset job. Attaching builds the context
 * wrapper once and runs inject once. The component holder is created lazily with double-checked
 * locking. getContext, the layout inflater and the default ViewModel factory are routed through
 * the wrapper or Hilt's factories, so the view layer sees the same component as injection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.InputFragment;

public abstract class HiltInputFragmentBase extends BaseFragment2
  implements GeneratedComponent {
  public volatile FragmentComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext = false;

  public ComponentContextWrapper viewContextWrapper;

  public boolean injected = false;

  public HiltInputFragmentBase() {
  }

  public HiltInputFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no base context this returns null, unless the flag captured in initializeContext keeps
    // the wrapper in use.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return viewContextWrapper;
  }

  public final void initializeContext() {
    // Only the first call builds the wrapper and reads the flag; later calls change nothing.
    if (viewContextWrapper == null) {
      viewContextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // onAttach(Context) and onAttach(Activity) can both run for one attach, so this guard makes
    // the second call a no-op.
    if (!injected) {
      injected = true;
      FragmentInjector component = (FragmentInjector) generatedComponent();
      // This cast throws unless the instance is an InputFragment, so only that subclass can use
      // this base.
      InputFragment fragment = (InputFragment) this;
      fragment.jobManager = (MixinJobManager) ((Web3FragmentInjector) component).component.jobManagerProvider.get();
      // assetJob comes from a factory call on the component, not from a provider field.
      fragment.assetJob = ((Web3FragmentInjector) component).component.createAssetJob();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows the first attach, or a re-attach to the same activity. Any other activity fails the
    // precondition.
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
    // The volatile field plus a second check inside the lock keeps two threads from building two
    // holders.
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
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
