/*
 * Gives a fragment Hilt-style injection. On attach it wraps the host context in a
 * ComponentContextWrapper, then injects the job manager once from a lazily built fragment
 * component. getContext, the layout inflater and the default ViewModel factory all go through that
 * wrapper or component, so views and view models reach the same graph. The component holder is
 * created under double-checked locking on componentLock, and the injected flag limits injection to
 * one time per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class HiltBaseFragment2 extends BaseFragment2 implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   public volatile FragmentComponentHolder componentManager;
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         // contextReady stores the Hilt flag for the get-context fix; getContext reads it to
         // decide whether a detached fragment may still hand out the wrapper.
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before the component lookup, so any later attach skips injection.
         this.injected = true;
         Web3FragmentInjector injector = (Web3FragmentInjector) this.generatedComponent();
         ((ComposeFragment) this).jobManager =
               (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no base context and the flag is off; otherwise the
      // wrapper is built on demand.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper componentContext = this.componentContext;
      // Reattaching to a different activity than the one inside the existing wrapper fails here,
      // because the wrapper and the injected graph stay tied to the first context.
      dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field plus a second null check inside the lock make sure racing threads
      // create only one holder.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentHolder(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedState);
      // The inflater is cloned with a wrapper so that views inflated through it can reach this
      // fragment's component.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
