package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * What hiltViewModel() reads off its ViewModelStoreOwner: the owner's default view-model factory
 * (the delegate of the Hilt factory; none when the owner has no default) and its default creation
 * extras (CreationExtras.Empty when it has none), under the names the composables call.
 */
public final class ViewTreeOwnerHelper {
    private ViewTreeOwnerHelper() {
    }

    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
    }

    public static ViewModelProvider.Factory factory(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static ViewModelProvider.Factory factoryOf(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static ViewModelProvider.Factory factoryOwner(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static ViewModelProvider.Factory ownerOf(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static ViewModelProvider.Factory viewModelStoreOf(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static ViewModelProvider.Factory getHiltOwner(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public static CreationExtras extras(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }

    public static CreationExtras extrasOf(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }

    public static CreationExtras creationExtrasOf(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }

    public static CreationExtras creationExtras(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }

    public static CreationExtras getExtras(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }
}
