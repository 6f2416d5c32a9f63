package unnamed;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment;

public final class PerpsStoreSupplier implements Function0 {
    public final byte kind;
    public final PerpsBatchCloseBottomSheetDialogFragment fragment;
    public final Lazy viewModelLazy;

    public PerpsStoreSupplier(PerpsBatchCloseBottomSheetDialogFragment fragment, Lazy viewModelLazy, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        FactoryProvider store = this.fragment;
        FactoryStoreOwner factoryStoreOwner = null;
        Lazy lazy = this.viewModelLazy;
        switch (kind) {
            case 0:
                f5l owner = (f5l) lazy.getValue();
                if (owner instanceof FactoryStoreOwner) {
                    factoryStoreOwner = (FactoryStoreOwner) owner;
                }
                ViewModelProvider.Factory factory = factoryStoreOwner != null ? factoryStoreOwner.getViewModelFactory() : null;
                return factory == null ? store.getViewModelFactory() : factory;
            default:
                f5l otherOwner = (f5l) lazy.getValue();
                if (otherOwner instanceof FactoryStoreOwner) {
                    factoryStoreOwner = (FactoryStoreOwner) otherOwner;
                }
                ViewModelProvider.Factory otherFactory = factoryStoreOwner != null ? factoryStoreOwner.getViewModelFactory() : null;
                return otherFactory == null ? store.getViewModelFactory() : otherFactory;
        }
    }
}
