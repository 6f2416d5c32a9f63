/*
 * Lazily creates and caches a view binding for a fragment, serving as a Kotlin property delegate
 * through getValue. The constructor registers a BindingLifecycleObserver on the fragment's
 * lifecycle that holds this property. The binding field is public, so code outside the class, such
 * as that observer, can reach the cache. getValue returns the cached binding, or builds one by
 * passing the fragment's view to bindingFactory and stores it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class FragmentViewBindingProperty<T extends ViewBinding> {
    public final Fragment fragment;
    public final Function1 bindingFactory;
    public T binding;

    public FragmentViewBindingProperty(Fragment fragment, Function1 bindingFactory) {
        super();
        // These getClass calls act as null checks. A null argument throws NullPointerException
        // before any field is set or the observer is added.
        fragment.getClass();
        bindingFactory.getClass();
        this.fragment = fragment;
        this.bindingFactory = bindingFactory;
        fragment.getLifecycle().addObserver(new BindingLifecycleObserver(this));
    }

    public final T getValue(Fragment thisRef, KProperty<?> property) {
        thisRef.getClass();
        property.getClass();
        T current = this.binding;
        if(current != null) {
            return current;
        }

        Fragment host = this.fragment;
        if(host.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            // requireView throws IllegalStateException when the fragment has no view, so the
            // factory always receives a non-null root. The view comes from thisRef, not from the
            // fragment given to the constructor.
            current = (T)this.bindingFactory.invoke(thisRef.requireView());
            this.binding = current;
            return current;
        }

        // If fail returns, the caller gets null and nothing is cached.
        Logger3.fail("Should not attempt to get bindings when Fragment views are destroyed.");
        return null;
    }
}
