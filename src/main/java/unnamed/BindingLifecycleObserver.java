package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the fragment of a FragmentViewBindingProperty: once the fragment is created, each of its
 * view lifecycles gets an observer that drops the bound views when that view is destroyed, so the
 * next view is bound afresh.
 */
public final class BindingLifecycleObserver implements DefaultLifecycleObserver {
    public final FragmentViewBindingProperty<?> property;

    public BindingLifecycleObserver(FragmentViewBindingProperty<?> property) {
        this.property = property;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        property.fragment.getViewLifecycleOwnerLiveData().observe(property.fragment, viewOwner -> {
            if (viewOwner != null) {
                viewOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner o) {
                        property.binding = null;
                    }
                });
            }
        });
    }
}
