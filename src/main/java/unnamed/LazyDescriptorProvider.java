/*
 * Supplies a ViewModelProvider.Factory for a fragment. It prefers the default factory of the
 * ViewModelStoreOwner held in the lazy value and otherwise uses the host fragment's own default
 * factory. Both mode branches run the same steps, so the mode value does not change the result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyDescriptorProvider implements Function0 {

    public final Fragment host;
    public final Lazy ownerLazy;
    public final byte mode;

    public LazyDescriptorProvider(Fragment hostdescriptorhelper, Lazy lazy, byte b) {
        this.mode = b;
        this.host = hostdescriptorhelper;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory is treated
                // like null, which leads straight to the host fragment's default factory.
                if (!(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory)) {
                    viewModelStoreOwner = null;
                }
                HasDefaultViewModelProviderFactory factoryProvider = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                if (factoryProvider != null) {
                    ViewModelProvider.Factory q = factoryProvider.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls back to the host fragment's default
                    // factory.
                    return q == null ? this.host.getDefaultViewModelProviderFactory() : q;
                }
                return this.host.getDefaultViewModelProviderFactory();
            // Any mode other than 0 repeats exactly the steps of case 0.
            default:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (!(viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory)) {
                    viewModelStoreOwner2 = null;
                }
                HasDefaultViewModelProviderFactory factoryProvider2 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2;
                if (factoryProvider2 != null) {
                    ViewModelProvider.Factory q2 = factoryProvider2.getDefaultViewModelProviderFactory();
                    return q2 == null ? this.host.getDefaultViewModelProviderFactory() : q2;
                }
                return this.host.getDefaultViewModelProviderFactory();
        }
    }
}
