/*
 * Supplies a ViewModelProvider.Factory for a bottom sheet fragment. It resolves the lazy owner and
 * uses that owner's default factory when it offers one; otherwise it falls back to the fragment's
 * own default factory.
 */
package unnamed;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment;

public final class PerpsStoreSupplier implements Function0 {
    /**
     * Selects a branch in invoke; the two branches shown perform the same lookup, so every kind
     * yields the same factory.
     */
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
        HasDefaultViewModelProviderFactory store = this.fragment;
        HasDefaultViewModelProviderFactory factoryStoreOwner = null;
        Lazy lazy = this.viewModelLazy;
        switch (kind) {
            case 0:
                // Calling getValue resolves the lazy owner, creating it on first use.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryStoreOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory factory = factoryStoreOwner != null ? factoryStoreOwner.getDefaultViewModelProviderFactory() : null;
                // For example, an owner that is not a HasDefaultViewModelProviderFactory, or one
                // that returns a null factory, leaves factory null, and the fragment's factory is
                // returned instead.
                return factory == null ? store.getDefaultViewModelProviderFactory() : factory;
            default:
                ViewModelStoreOwner otherOwner = (ViewModelStoreOwner) lazy.getValue();
                if (otherOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryStoreOwner = (HasDefaultViewModelProviderFactory) otherOwner;
                }
                ViewModelProvider.Factory otherFactory = factoryStoreOwner != null ? factoryStoreOwner.getDefaultViewModelProviderFactory() : null;
                return otherFactory == null ? store.getDefaultViewModelProviderFactory() : otherFactory;
        }
    }
}
