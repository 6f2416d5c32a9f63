/*
 * ViewModel factory that routes each class by lookup. Classes present in factories are built by
 * defaultFactory, which the constructor creates from the MultiRoleHolder. Every other class goes
 * to the fallback factory passed in.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class CompositeViewModelFactory implements ViewModelProvider.Factory {
    public static final DummyMediaDrm EMPTY_FACTORY = new DummyMediaDrm();
    public final FactoryMap factories;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ExtrasFactory defaultFactory;

    public CompositeViewModelFactory(FactoryMap factories, ViewModelProvider.Factory viewModelFactory, MultiRoleHolder multiRoleHolder) {
        this.factories = factories;
        this.fallbackFactory = viewModelFactory;
        this.defaultFactory = new ExtrasFactory((byte) 1, multiRoleHolder);
    }

    @Override
    public final BaseHolder2 create(Class cls) {
        // Without creation extras a listed class cannot be built, so it reaches throwUnsupported;
        // unlisted classes still go to the fallback.
        if (!this.factories.containsKey(cls)) {
            return this.fallbackFactory.create(cls);
        }
        PlatformHelper2.throwUnsupported("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public final BaseHolder2 create(Class cls, CreationParams extras) {
        // With extras, a listed class goes to defaultFactory together with those extras.
        if (this.factories.containsKey(cls)) {
            return this.defaultFactory.create(cls, extras);
        }
        return this.fallbackFactory.create(cls, extras);
    }
}
