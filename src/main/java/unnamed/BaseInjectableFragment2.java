package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class BaseInjectableFragment2 extends FragmentBase implements sj7 {
    public ComponentContextWrapper contextWrapper;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentHolder componentManager;
    public boolean injectedFlag = false;

    @Override
    public final Context H() {
        if (super.H() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void h0(Activity activity) {
        super.h0(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        Preconditions.c(componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object p() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.p();
    }

    @Override
    public final LayoutInflater p0(Bundle bundle) {
        LayoutInflater inflater = super.p0(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory q() {
        return ComposeHelpers.createFragmentPresenter(this, super.q());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.H(), this);
            this.contextReady = ContextUtils4.isContextReady(super.H());
        }
    }

    public final void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            JobFragmentInjector injector = (JobFragmentInjector) p();
            ((JobManagerFragment) this).jobManager = (MixinJobManager) ((FragmentComponentImpl) injector).appComponent.jobManagerProvider.get();
        }
    }
}
