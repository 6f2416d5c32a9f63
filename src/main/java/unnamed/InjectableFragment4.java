/*
 * Gives a bottom-sheet dialog fragment a Hilt component: a lazily built FragmentComponentHolder
 * and a ComponentContextWrapper around the host context. getContext, both onAttach overloads and
 * layout inflation hand out wrapped contexts, so code reaching through the fragment's context sees
 * this fragment's component. The wrapper is created at most once, on the first attach or the first
 * getContext that has a base context. The holder is built once under componentLock, and the
 * injected flag limits the injection step to the first attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment4 extends BaseBottomSheetDialogFragment implements GeneratedComponent {

    public ComponentContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag check once the wrapper exists; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean hasBaseContext = false;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a holder fully published by
     * another thread.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override

    public final Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override

    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Reattaching to a different activity fails this check, since the existing wrapper still
        // wraps the old one.
        dagger.hilt.internal.Preconditions.checkState(
                this.contextWrapper == null
                        || FragmentComponentHolder.unwrapContext(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // injection happens once; only the component and fragment type checks are left
            ((FragmentInjector) this.generatedComponent()).getClass();
            InjectableFragment4 fragment = (InjectableFragment4) this;
        }
    }

    @Override

    public final void onAttach(Context context) {
        super.onAttach(context);

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // injection happens once; only the component and fragment type checks are left
            ((FragmentInjector) this.generatedComponent()).getClass();
            InjectableFragment4 fragment = (InjectableFragment4) this;
        }
    }

    @Override

    public final Object generatedComponent() {
        // The outer check skips the lock once the holder exists; the inner check stops two threads
        // that both saw null from each creating a holder.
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

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater's settings while giving inflated views a context that
        // wraps this fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override

    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned, with the fragment's own default factory passed in
        // as its base.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
