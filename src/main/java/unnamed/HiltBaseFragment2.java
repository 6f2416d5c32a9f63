package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class HiltBaseFragment2 extends FragmentBase implements sj7 {
   public ComponentContextWrapper componentContext;
   public volatile FragmentComponentHolder componentManager;
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getHostContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         this.contextReady = ContextUtils4.hasContextFix(super.getHostContext());
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         Web3FragmentInjector injector = (Web3FragmentInjector) this.generatedComponent();
         ((ComposeFragment) this).jobManager =
               (MixinJobManager) ((FragmentComponentImpl) injector).component.jobManagerProvider.get();
      }
   }

   @Override
   public final Context getHostContext() {
      if (super.getHostContext() == null && !this.contextReady) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttachActivity(Activity activity) {
      super.onAttachActivity(activity);
      ComponentContextWrapper componentContext = this.componentContext;
      afo.check(componentContext == null || FragmentComponentHolder.unwrapContext(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttachContext(Context context) {
      super.onAttachContext(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentHolder(this);
            }
         }
      }
      return this.componentManager.getComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedState);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory createExtras() {
      return ComposeHelpers.createFragmentPresenter(this, super.createExtras());
   }
}
