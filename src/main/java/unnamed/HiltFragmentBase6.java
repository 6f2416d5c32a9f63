/*
 * Hilt-style fragment base that wraps the host context in a ComponentContextWrapper and lazily
 * builds a FragmentComponentHolder. It injects the job manager once, when the fragment attaches.
 * Both onAttach overloads first set up the wrapper and then inject, so the context, the layout
 * inflater and the ViewModel factory are component-aware afterwards. The injected flag, together
 * with the volatile holder and its lock, limits injection and component creation to once per
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class HiltFragmentBase6 extends BaseFragment2 implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   /**
    * Volatile so that the unlocked first null check in generatedComponent sees a fully built
    * holder.
    */
   public volatile FragmentComponentHolder componentManager;
   /**
    * Taken from Hilt's FragmentGetContextFix flag. When true, getContext returns the wrapper even
    * while the superclass context is null.
    */
   public boolean contextFromParent = false;
   public final Object componentLock = new Object();
   public boolean injected = false;
   // The job manager the fragment component injects (its screen subclass is not in the tree).
   public one.mixin.android.job.MixinJobManager jobManager;

   public final void initComponentContext() {
      // The wrapper is created once and kept. onAttach(Activity) relies on this to detect a
      // reattach to a different activity.
      if (this.componentContext == null) {
         Context parentContext = super.getContext();
         this.componentContext = new ComponentContextWrapper(parentContext, this);
         this.contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectOnce() {
      if (!this.injected) {
         // The flag is set before the component is resolved, so a repeated attach never injects
         // twice.
         this.injected = true;
         // The job manager goes into this base's own field (its screen subclass is not in the
         // tree).
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         // The generated component must be a Web3FragmentInjector; any other component type fails
         // this cast.
         this.jobManager = (MixinJobManager)((Web3FragmentInjector)injector).component.jobManagerProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      Context context;
      if (super.getContext() == null && !this.contextFromParent) {
         context = null;
      } else {
         this.initComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper current = this.componentContext;
      boolean sameContext;
      // A wrapper left from an earlier attach must unwrap to this same activity. A first attach,
      // which has no wrapper yet, always passes.
      if (current != null && FragmentComponentHolder.unwrapContext(current) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectOnce();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check avoids the lock on later calls, and the inner
      // check stops two threads from each creating a holder.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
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
      // Views inflated through the cloned inflater receive the component-aware wrapper as their
      // context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
   }
}
