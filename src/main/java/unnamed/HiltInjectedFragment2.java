/*
 * Fragment base that hands out a dependency component and wraps its context. generatedComponent
 * creates the component holder lazily under a lock, and injectIfNeeded wraps the base context once
 * into a ComponentContextWrapper. Both onAttach overloads call injectIfNeeded before the one-time
 * injection guarded by the injected flag. getContext and onGetLayoutInflater then expose that
 * wrapper instead of the raw context, so views and lookups made through the fragment see the
 * component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltInjectedFragment2 extends UserDialogHandle implements GeneratedComponent {

   /**
    * Volatile, so a holder published inside the lock is visible to threads that read it without
    * taking the lock.
    */
   public volatile FragmentComponentHolder componentManager;
   public final Object componentLock;
   public boolean injected;
   public ComponentContextWrapper componentContext;
   public boolean needsContextFix;

   public HiltInjectedFragment2() {
      this.componentLock = new Object();
      this.injected = false;
      this.needsContextFix = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the holder is created once, on first use.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentHolder(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning keeps the inflater's settings while giving inflated views the wrapped context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
      // The flag makes injection happen once, even when both onAttach overloads run for the same
      // attach.
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         BottomSheetHolder holder = (BottomSheetHolder) this;
         injector.getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper current = this.componentContext;
      // Fails when a wrapper already exists for a different activity, which happens if the same
      // fragment instance is attached to a new activity.
      dagger.hilt.internal.Preconditions.checkState(current == null || FragmentComponentHolder.unwrapContext(current) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         BottomSheetHolder holder = (BottomSheetHolder) this;
         injector.getClass();
      }

   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no base context and the flag read at wrapping time
      // was false; otherwise it returns the wrapper, creating it on first need.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      }
      this.injectIfNeeded();
      return this.componentContext;
   }

   public final void injectIfNeeded() {
      // Runs once: the wrapper and the flag keep their first values for the life of the fragment,
      // even if the base context later changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         this.needsContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
