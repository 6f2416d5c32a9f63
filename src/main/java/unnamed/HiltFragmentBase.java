package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.ui.landing.SetupPinFragment;

public abstract class HiltFragmentBase extends BaseFragment2 implements sj7 {

    public o3l contextWrapper;
    public boolean contextInjected = false;
    public volatile e67 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {}

    @Override
    public final Context H() {
        // Returns null only while there is no host context and contextInjected is false. Otherwise
        // returns the wrapper.
        if (super.H() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void h0(Activity activity) {
        super.h0(activity);

        o3l wrapper = this.contextWrapper;
        // A repeated attach must bring the same activity the wrapper was built around.
        afo.c(
                wrapper == null || e67.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // The injected flag lets only the first of h0 and i0 obtain the injector.
        if (!injected) {
            injected = true;
            SetupPinFragmentInjector injector = (SetupPinFragmentInjector) p();
            SetupPinFragment fragment = (SetupPinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SetupPinFragmentInjector injector = (SetupPinFragmentInjector) p();
            SetupPinFragment fragment = (SetupPinFragment) this;
            injector.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if
        (contextWrapper == null) {
            Context context = super.H();
            contextWrapper = new o3l(context, this);
            // Decided once, from the context present when the wrapper is first built.
            contextInjected = xkm.b(super.H());
        }
    }

    @Override
    public final Object p() {
        // Double-checked locking on a volatile field, so at most one e67 is ever built even with
        // concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if
                (componentManager == null) {
                    componentManager = new e67(this);
                }
            }
        }
        return componentManager.p();
    }

    @Override
    public final LayoutInflater p0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.p0(savedInstanceState);
        // Every call clones the inflater with a new o3l tied to this fragment.
        LayoutInflater injectedInflater = inflater.cloneInContext(new o3l(inflater, this));
        return injectedInflater;
    }

    @Override
    public final b5l q() {
        return abp.g(this, super.q());
    }

    public HiltFragmentBase(int i) {
        super(i);
    }
}
