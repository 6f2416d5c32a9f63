package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

/**
 * Hilt-style fragment base that wraps its context in a component-aware context and injects
 * dependencies once on attach. The component holder is created lazily with double-checked locking,
 * and injection reads a job manager and a service from it. getContext and the layout inflater both
 * hand out the wrapped context rather than the plain one.
 */
public abstract class InjectableFragment12 extends BaseFragment2 implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   /**
    * volatile so that the double-checked creation in generatedComponent publishes a fully built
    * holder to other threads.
    */
   public volatile FragmentComponentHolder componentManager;
   public boolean contextReady = false;
   public final Object lock = new Object();
   /**
    * Guards inject so that repeated attaches assign the dependencies only once.
    */
   public boolean injected = false;

   /**
    * Creates the wrapper only on the first call. contextReady takes the value of Hilt's flag that
    * disables the get-context fix.
    */
   public final void ensureContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Casts this to SignViewModel, so this base works only for that subclass. The job manager comes
    * from the component's provider and the service from its provide method.
    */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ComponentHolder holder = (ComponentHolder)this.generatedComponent();
         SignViewModel fragment = (SignViewModel)this;
         BaseJobInjector component = ((Web3FragmentInjector)holder).component;
         fragment.jobManager = (MixinJobManager)component.jobManagerProvider.get();
         fragment.service = component.provideService();
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no host context and the fix flag is off. Otherwise
      // it builds the wrapper if needed and returns it.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      // Fails if an earlier wrapper exists whose base context differs from this activity.
      // Re-attaching with the same activity passes.
      dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentHolder.unwrapContext(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   /**
    * Creates the holder once, under lock, on first use. Every later call goes straight to the
    * holder's component.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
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
      // Clones the inflater with a wrapper around it, so views inflated for this fragment see the
      // component context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory with Hilt's fragment view-model factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
