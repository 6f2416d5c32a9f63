/*
 * Base fragment that wires itself into a Hilt-style component: its context and layout inflater are
 * wrapped in ComponentContextWrapper, and its component holder is created lazily on first request.
 * Attaching builds the wrapper and then injects the job manager exactly once, so both onAttach
 * overloads lead to the same setup. The default view-model factory is also routed through Hilt's
 * fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class InjectableFragment3 extends BaseFragment2 implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   public boolean contextReady;
   public final Object componentLock;
   public volatile FragmentComponentHolder componentManager;
   public boolean injected;

   public InjectableFragment3() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         // contextReady records whether the get-context fix is disabled; getContext uses it to
         // decide whether to return null before the fragment has a host context.
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         // Assumes this instance is a ComposeBottomSheetFragment2 and the entry is a
         // Web3FragmentInjector; otherwise these casts throw ClassCastException.
         ComponentEntry entry = (ComponentEntry) this.generatedComponent();
         ((ComposeBottomSheetFragment2) this).jobManager =
            (MixinJobManager) ((Web3FragmentInjector) entry).component.jobManagerProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and contextReady false, this returns null rather than building a
      // wrapper around a null base context.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A fragment re-attached to a different activity fails this check; the first attach, with no
      // wrapper yet, always passes.
      if (wrapper == null || FragmentComponentHolder.unwrapContext(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(
         sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field creates a single holder even when several
      // threads ask for it at once.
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
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }
}
