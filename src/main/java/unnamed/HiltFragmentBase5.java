/*
 * Base for a Hilt-style bottom sheet fragment: it wraps the fragment's context in a
 * ComponentContextWrapper, builds the generated component lazily, and marks injection done on the
 * first attach. getContext, onAttach and onGetLayoutInflater all hand out wrapped contexts tied to
 * this fragment. The component holder is created once under componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase5 extends BaseBottomSheetDialogFragment implements GeneratedComponent
{

    public ComponentContextWrapper componentManager;
    public boolean contextReady = false;
    public volatile FragmentComponentHolder generatedComponent;
    public final Object componentLock = new Object();



    public boolean injected = false;

    public final void inject()
    {
        // Runs its body once per instance; later calls keep the first wrapper and the base context
        // captured with it.
        if (componentManager == null)
        {
            Context baseContext = super.getContext();
            componentManager = new ComponentContextWrapper(baseContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext()
    {
        // With no base context and contextReady false this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextReady)
        {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean valid;
        // A second attach passes only when the existing wrapper unwraps to the same activity;
        // otherwise checkState fails, because the wrapper would still hold the old one.
        if (componentManager == null || FragmentComponentHolder.unwrapContext(componentManager) == activity)
        {
            valid = true;
        }
        else
        {
            valid = false;
        }
        dagger.hilt.internal.Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag limits the component lookup to one, even though both onAttach
        // overloads can run.
        if (!injected)
        {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragmentBase5 fragment = (HiltFragmentBase5) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        inject();
        if (!injected)
        {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HiltFragmentBase5 fragment = (HiltFragmentBase5) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second check under the lock stops two threads from each creating one.
        if (generatedComponent == null)
        {
            synchronized (componentLock)
            {
                if (generatedComponent == null)
                {
                    generatedComponent = new FragmentComponentHolder(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
