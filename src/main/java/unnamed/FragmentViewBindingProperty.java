package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty {
    public final Fragment fragment;
    public final Function1 bindingFactory;
    public BoundViews binding;

    public FragmentViewBindingProperty(Fragment fragment, Function1 bindingFactory) {
        super();
        fragment.getClass();
        bindingFactory.getClass();
        this.fragment = fragment;
        this.bindingFactory = bindingFactory;
        fragment.getLifecycle().addObserver(new BindingLifecycleObserver(this));
    }

    public final BoundViews getValue(Fragment thisRef, ActionModeCallback property) {
        thisRef.getClass();
        property.getClass();
        BoundViews current = this.binding;
        if(current != null) {
            return current;
        }

        Fragment host = this.fragment;
        FragmentViewLifecycleOwner owner = host.getViewLifecycleOwner();
        owner.initialize();
        if(owner.mLifecycleRegistry.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
            current = (BoundViews)this.bindingFactory.invoke(thisRef.requireView());
            this.binding = current;
            return current;
        }

        Logger3.fail("Should not attempt to get bindings when Fragment views are destroyed.");
        return null;
    }
}
