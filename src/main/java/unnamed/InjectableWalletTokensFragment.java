/*
 * Abstract fragment base that wires dependency injection into the fragment. ensureInjected wraps
 * the fragment's context in a ComponentContextWrapper, and generatedComponent creates a
 * FragmentComponentHolder once, under a lock. getContext, the layout inflater and the view-model
 * factory are all routed through these wrappers. Both onAttach overloads call ensureInjected first
 * and then run a one-time injection step guarded by injectionDone.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;

public abstract class InjectableWalletTokensFragment extends BaseFragment2 implements GeneratedComponent {
   /**
    * Created by ensureInjected and returned by getContext in place of the raw fragment context.
    */
   public ComponentContextWrapper componentManager;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built holder
    * to other threads.
    */
   public volatile FragmentComponentHolder fragmentComponentManager;
   /**
    * Filled from the library flag in ensureInjected; when true, getContext returns the wrapper
    * even after the base context becomes null.
    */
   public boolean injected = false;
   public final Object componentLock = new Object();
   /**
    * Keeps the injection step to a single run even when both onAttach overloads fire for one
    * attach.
    */
   public boolean injectionDone = false;

   public InjectableWalletTokensFragment() {
   }

   @Override
   public final Context getContext() {
      // Before attach, with the flag false, this returns null instead of creating a wrapper around
      // a null context.
      if (super.getContext() == null && !this.injected) {
         return null;
      }
      this.ensureInjected();
      return this.componentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentManager;
      // A first attach always passes because the wrapper is still null; a later attach must come
      // from the same activity that the existing wrapper holds.
      Preconditions.checkState(wrapper == null || FragmentComponentHolder.unwrapContext(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureInjected();
      if (!this.injectionDone) {
         this.injectionDone = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         // The concrete fragment must be a WalletHomeAllTokensFragment, or this cast throws
         // ClassCastException.
         WalletHomeAllTokensFragment fragment = (WalletHomeAllTokensFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureInjected();
      if (!this.injectionDone) {
         this.injectionDone = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         WalletHomeAllTokensFragment fragment = (WalletHomeAllTokensFragment) this;
         injector.getClass();
      }
   }

   // Wraps the fragment context once, on first use.
   public final void ensureInjected() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new ComponentContextWrapper(context, this);
         // The flag is read once, when the wrapper is created, and is not refreshed on later
         // attaches.
         this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.fragmentComponentManager == null) {
         // The second null check inside the lock stops two threads from each creating a holder.
         synchronized (this.componentLock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = new FragmentComponentHolder(this);
            }
         }
      }
      return this.fragmentComponentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with the wrapper as its context, so views inflated through it see
      // the wrapped context and not the plain one.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The library factory wraps the superclass's default factory, so view models not handled by
      // injection still fall back to it.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public InjectableWalletTokensFragment(int contentLayoutId) {
      super(contentLayoutId);
   }
}
