/*
 * Builds one Web3FragmentInjector per fragment on first request and hands back the same one
 * afterwards, using double-checked locking on a volatile field. Creation needs the fragment
 * attached to an activity that is a GeneratedComponentManager, from which a Hilt entry point
 * supplies the three parts the injector is built from. unwrapContext is a static helper that peels
 * context wrappers down to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Lazily creates and caches the component of a Hilt fragment.
 */
public final class FragmentComponentHolder implements GeneratedComponentManager<Object> {
    public final Fragment fragment;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built injector.
     */
    public volatile Web3FragmentInjector component;
    public final Object lock = new Object();

    public FragmentComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Walks getBaseContext until it reaches an Activity or a non-wrapper: a wrapper around a
     * wrapper around an activity returns the activity, and a plain non-wrapper Context returns
     * itself.
     */
    public static final Context unwrapContext(Context baseContext) {
        Context context = baseContext;
        while (true) {
            boolean cond = context instanceof ContextWrapper;
            if (cond) {
                boolean cond2 = context instanceof Activity;
                if (!cond2) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                } else {
                    return context;
                }
            } else {
                return context;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        Web3FragmentInjector localComponent = component;
        if (localComponent == null) {
            synchronized (lock) {
                // Re-read under the lock so a thread that waited does not build a second injector.
                localComponent = component;
                if (localComponent == null) {
                    component = localComponent = createComponent();
                }
            }
        }
        return localComponent;
    }

    public final Web3FragmentInjector createComponent() {
        Fragment host = fragment;
        boolean cond = host.getActivity() != null;
        if (cond) {
            // Throws IllegalStateException naming the activity's class when the activity is not a
            // component manager.
            Preconditions.checkState(host.getActivity() instanceof GeneratedComponentManager,
                    "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", host.getActivity().getClass());
            FeatureFlagHub entryPoint = (FeatureFlagHub) dagger.hilt.EntryPoints.get(host.getActivity(), FragmentEntryPoint.class);
            BaseJobInjector host2 = entryPoint.host;
            JobInjectorComponent settings = entryPoint.settings;
            FeatureFlagHub self = entryPoint.self;
            return new Web3FragmentInjector(host2, settings, self);
        } else {
            // With no activity attached, no injector is built; the message is reported through
            // Errors2.throwNullPointer.
            Errors2.throwNullPointer("Hilt Fragments must be attached before creating the component.");
            return null;
        }
    }
}
