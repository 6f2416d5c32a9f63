/*
 * Base fragment that wires a dependency component into its subclass: on attach it wraps the
 * context, then injects a job manager and two helpers built from component providers into the
 * PerpsPositionShareBottomFragment this instance is cast to. The component holder is created
 * lazily under a lock. getContext and the layout inflater return component context wrappers, and
 * the default view-model factory is wrapped by Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment;

public abstract class InjectableFragment3 extends BaseFragment2 implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   public final Object componentLock;
   public volatile FragmentComponentHolder componentManager;
   public boolean contextReady;
   public boolean injected;

   public InjectableFragment3() {
      this.contextReady = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void ensureContextWrapper() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         // contextReady records whether the fragment getContext fix is disabled; when it is,
         // getContext keeps returning the wrapper even after the base context is gone.
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      // The flag makes injection run once even though both onAttach overloads call it.
      if (!this.injected) {
         this.injected = true;
         FragmentInjector entryPoint = (FragmentInjector)this.generatedComponent();
         // Assumes the concrete subclass is PerpsPositionShareBottomFragment; any other subclass
         // throws ClassCastException here.
         PerpsPositionShareBottomFragment fragment = (PerpsPositionShareBottomFragment)this;
         Web3FragmentInjector injector = (Web3FragmentInjector)entryPoint;
         BaseJobInjector component = injector.component;
         fragment.jobManager = (MixinJobManager)component.jobManagerProvider.get();
         fragment.shareHelper = new PositionShareHelper((ShareStore)component.shareStoreProvider.get(), (TokenStore)component.tokenStoreProvider.get());
         fragment.accountHelper = new AccountHelper((AccountStore)component.accountStoreProvider.get());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when detached and the fix is enabled; otherwise it builds the wrapper on
      // first use.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      // A missing wrapper counts as matching; only an existing wrapper over a different activity
      // fails the check, e.g. a retained fragment reattached to a new activity.
      if (context != null && FragmentComponentHolder.unwrapContext(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check stops two threads from each creating a holder.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentHolder(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call makes a new ComponentContextWrapper around the inflater, so inflated views get
      // the component context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
