/*
 * Base fragment that wires in Hilt-style dependency injection. A ComponentContextWrapper around
 * the host context is created once, when first needed, and handed out as the fragment's context.
 * On the first attach the generated component supplies landingDependency. The component holder is
 * built lazily under a lock, and layout inflation and view model creation go through the wrapper
 * and Hilt's factory so views and view models also see the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.landing.LandingStepFragment;

public abstract class InjectableFragment17 extends BaseFragment2 implements GeneratedComponent
{
    /**
     * Created once by inject and reused; onAttach(Activity) requires later attaches to be to the
     * same context.
     */
    public ComponentContextWrapper componentManager;

    /**
     * Guards the one-time field injection so re-attaching does not replace landingDependency.
     */
    public boolean injected;

    public volatile FragmentComponentHolder generatedComponentManager;

    public final Object componentLock;

    /**
     * Lets getContext still return the wrapper after the fragment's own context is gone, as long
     * as a base context was present when the wrapper was made.
     */
    public boolean contextAvailable;

    public InjectableFragment17(int contentLayoutId)
    {
        super(contentLayoutId);
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment17()
    {
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext()
    {
        boolean touchpadPage = true;
        if (super.getContext() == null && !this.contextAvailable)
        {
            touchpadPage = false;
        }
        if (touchpadPage)
        {
            inject();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity cd)
    {
        super.onAttach(cd);
        ComponentContextWrapper wrapper = this.componentManager;
        boolean sameContext = false;
        // A null wrapper means this is the first attach; otherwise the wrapper's underlying
        // context must be this activity, or checkState throws.
        if (wrapper == null || FragmentComponentHolder.unwrapContext(wrapper) == cd)
        {
            sameContext = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected)
        {
            this.injected = true;
            Web3FragmentInjector injector = (Web3FragmentInjector) generatedComponent();
            // The cast to LandingStepFragment means only that subclass can use this base; any
            // other type fails with ClassCastException on attach.
            FragmentInjectorImpl injectorImpl = (FragmentInjectorImpl) injector;
            ((LandingStepFragment) this).landingDependency = injectorImpl.component.landingDependency();
        }
    }

    @Override
    public final void onAttach(Context cd)
    {
        super.onAttach(cd);
        inject();
        if (!this.injected)
        {
            this.injected = true;
            Web3FragmentInjector injector = (Web3FragmentInjector) generatedComponent();
            FragmentInjectorImpl injectorImpl = (FragmentInjectorImpl) injector;
            ((LandingStepFragment) this).landingDependency = injectorImpl.component.landingDependency();
        }
    }

    public final void inject()
    {
        if (this.componentManager == null)
        {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            Context context2 = super.getContext();
            this.contextAvailable = ContextUtils4.hasBaseContext(context2);
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built holder, and the lock keeps two threads from each building one.
        if (this.generatedComponentManager == null)
        {
            Object obj = this.componentLock;
            synchronized (obj)
            {
                if (this.generatedComponentManager == null)
                {
                    this.generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(new ComponentContextWrapper(superInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelFactory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactory wrapper = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
        return wrapper;
    }
}
