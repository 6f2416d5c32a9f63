package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class LazyDescriptorProvider implements Function0 {

    public final CoroutineHost host;
    public final Lazy ownerLazy;
    public final byte mode;

    public LazyDescriptorProvider(CoroutineHost hostdescriptorhelper, Lazy lazy, byte b) {
        this.mode = b;
        this.host = hostdescriptorhelper;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (!(viewModelStoreOwner instanceof FactoryProvider)) {
                    viewModelStoreOwner = null;
                }
                FactoryProvider factoryProvider = (FactoryProvider) viewModelStoreOwner;
                if (factoryProvider != null) {
                    ViewModelProvider.Factory q = factoryProvider.getViewModelFactory();
                    return q == null ? this.host.getDefaultFactory() : q;
                }
                return this.host.getDefaultFactory();
            default:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (!(viewModelStoreOwner2 instanceof FactoryProvider)) {
                    viewModelStoreOwner2 = null;
                }
                FactoryProvider factoryProvider2 = (FactoryProvider) viewModelStoreOwner2;
                if (factoryProvider2 != null) {
                    ViewModelProvider.Factory q2 = factoryProvider2.getViewModelFactory();
                    return q2 == null ? this.host.getDefaultFactory() : q2;
                }
                return this.host.getDefaultFactory();
        }
    }
}
