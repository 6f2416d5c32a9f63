/*
 * Fragment base that wraps its host context in a ComponentContextWrapper and injects dependencies
 * from a lazily built FragmentComponentHolder. Both onAttach overloads first create the wrapper
 * through contexts and then run injectFragmentMembers, which does its work at most once per
 * instance. getContext and onGetLayoutInflater hand out a wrapper instead of the raw host context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.wallet.WalletPageFragment;

public abstract class InjectedFragment extends BaseFragment2 implements GeneratedComponent {

  public ComponentContextWrapper componentContext;

  /**
   * volatile so the unlocked first check in generatedComponent sees a fully published holder.
   */
  public volatile FragmentComponentHolder componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public boolean injectionDone = false;

  public InjectedFragment() {
  }

  public InjectedFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset there is nothing to wrap, so null is returned and no
    // wrapper is created.
    if (super.getContext() == null && !injected) {
      return null;
    }
    contexts();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ComponentContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet or the existing wrapper's base context is this same
    // activity, and fails when attaching to a different activity.
    boolean hasWrapperBaseContext = contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity;
    Checks.checkState(
        hasWrapperBaseContext,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    contexts();
    injectFragmentMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    contexts();
    injectFragmentMembers();
  }

  public final void contexts() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      injected = ContextFlags.isEnabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only once.
  public final void injectFragmentMembers() {
    if (injectionDone) {
      return;
    }
    // The flag is set before the providers are resolved, so a repeated attach skips injection even
    // if resolution below throws.
    injectionDone = true;
    FragmentInjector injector = ((FragmentInjector) generatedComponent());
    // The cast requires this instance to be a WalletPageFragment, whose two fields are filled from
    // the parent and singleton component providers.
    WalletPageFragment fragment = ((WalletPageFragment) this);
    ComponentBuilder component = ((ComponentBuilder) injector);
    fragment.viewModelFactory = ((ViewModelProvider.Factory) component.parentComponent.factoryProvider.get());
    fragment.jobManager = ((MixinJobManager) component.singletonComponent.jobManagerProvider.get());
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking once the holder exists, and the inner one stops two threads
    // from both creating it.
    if (componentManager == null) {
      Object o = lock;
      synchronized (o) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns a {@link LayoutInflater} cloned into a context that wraps this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the wrapping ComponentContextWrapper instead of the inflater's original
    // context.
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final ProviderFactory getDefaultViewModelProviderFactory() {
    return MatrixPenalty.wrapFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
