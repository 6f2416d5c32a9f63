package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import dagger.hilt.internal.Preconditions;

/**
 * The context a Hilt fragment hands out from getContext() and to its layout inflater: it wraps the
 * host context (or the inflater's context), keeps the fragment it belongs to, and makes inflation
 * through it use an inflater cloned into this context, so that views inflated there can find the
 * fragment's component. The references are dropped when the fragment is destroyed.
 */
public final class ComponentContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    private final LifecycleEventObserver fragmentLifecycleObserver;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(Preconditions.checkNotNull(base));
        this.baseInflater = null;
        this.fragment = Preconditions.checkNotNull(fragment);
        this.fragmentLifecycleObserver = this::onFragmentEvent;
        this.fragment.getLifecycle().addObserver(this.fragmentLifecycleObserver);
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(Preconditions.checkNotNull(Preconditions.checkNotNull(baseInflater).getContext()));
        this.baseInflater = baseInflater;
        this.fragment = Preconditions.checkNotNull(fragment);
        this.fragmentLifecycleObserver = this::onFragmentEvent;
        this.fragment.getLifecycle().addObserver(this.fragmentLifecycleObserver);
    }

    private void onFragmentEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The wrapper may outlive the fragment (views keep their context); drop what would
            // leak it.
            fragment = null;
            baseInflater = null;
            inflater = null;
        }
    }

    /** The fragment this context belongs to; fails once the fragment was destroyed. */
    public Fragment getFragment() {
        Preconditions.checkNotNull(fragment, "The fragment has already been destroyed.");
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
