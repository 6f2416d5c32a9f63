/*
 * Base for a Hilt fragment that wraps its host context and supplies a lazily built component.
 * Attaching creates the wrapper once, then asks the component holder for the fragment component
 * the first time, guarded by injectionPerformed. getContext, onGetLayoutInflater and the view
 * model factory all expose the wrapper or Hilt factories instead of the raw host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.wallet.HiddenAssetsFragment;

public abstract class HiltBaseFragment10
   extends BaseFragment2
   implements GeneratedComponent
{
    /**
     * Created once by initComponentContext from the context the fragment had at that moment.
     */
    public ComponentContextWrapper componentContext;
    
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built holder
     * to other threads.
     */
    public volatile FragmentComponentHolder componentManager;
    
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not whether
     * injection ran.
     */
    public boolean injected = false;
    
    public final Object componentLock = new Object();
    
    public boolean injectionPerformed = false;
    
    @Override
    public final Context getContext()
    {
       // With no host context and the flag false, null is returned so a detached fragment reports
       // no context.
       if(super.getContext() == null && !injected) {
          return null;
       }
       initComponentContext();
       return componentContext;
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
       super.onAttach(activity);
       final ComponentContextWrapper context_wrapper = componentContext;
       // Fails if the fragment is attached again to a different activity than the one its existing
       // wrapper holds.
       dagger.hilt.internal.Preconditions.checkState((context_wrapper == null) || (FragmentComponentHolder.unwrapContext(context_wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       initComponentContext();
       // Prevents a second component lookup when both onAttach overloads run or the fragment is
       // reattached.
       if(!injectionPerformed) {
          injectionPerformed = true;
          final FragmentInjector comp = (FragmentInjector) generatedComponent();
          final HiddenAssetsFragment fragment = (HiddenAssetsFragment) this;
          comp.getClass();
       }
    }
    
    @Override
    public final void onAttach(final Context context)
    {
       super.onAttach(context);
       initComponentContext();
       if(!injectionPerformed) {
          injectionPerformed = true;
          final FragmentInjector comp = (FragmentInjector) generatedComponent();
          final HiddenAssetsFragment fragment = (HiddenAssetsFragment) this;
          comp.getClass();
       }
    }
    
    public final void initComponentContext()
    {
       if(componentContext == null) {
          final Context context = super.getContext();
          final ComponentContextWrapper context_wrapper = new ComponentContextWrapper(context, this);
          componentContext = context_wrapper;
          injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }
    }
    
    @Override
    public final Object generatedComponent()
    {
       // First check avoids taking the lock once the holder exists; the second check inside the
       // lock stops two threads from each building one.
       if(componentManager == null) {
          final Object lock = componentLock;
          synchronized(lock) {
             if(componentManager == null) {
                componentManager = new FragmentComponentHolder(this);
             }
          }
       }
       return componentManager.generatedComponent();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle)
    {
       final LayoutInflater super_inflater = super.onGetLayoutInflater(bundle);
       // Cloning with the wrapper makes views inflated by this fragment see the component context.
       return super_inflater.cloneInContext(new ComponentContextWrapper(super_inflater, this));
    }
    
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public HiltBaseFragment10()
    {}
    
    public HiltBaseFragment10(final int id)
    {
       super(id);
    }
}
