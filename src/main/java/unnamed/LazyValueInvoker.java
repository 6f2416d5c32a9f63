package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a store from a lazily resolved owner. The tag picks the lookup.
 */
public final class LazyValueInvoker implements Function0 {
    public final Lazy lazyValue;

    /**
     * Each call reads the Lazy again, so the owner is resolved on first use rather than at
     * construction.
     */
    @Override
    public final Object invoke() {
        // Even tags 0 to 28 return the owner's own view model store.
        switch (this.tag) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
                // Throws ClassCastException if the lazy value is not a ViewModelStoreOwner.
                return ((ViewModelStoreOwner) this.lazyValue.getValue()).getViewModelStore();
            // Odd tags 1 to 27 share one path. If the owner is an ExtendedOwner its store is used,
            // otherwise SharedInstance.INSTANCE.
            case 1:
                ViewModelStoreOwner ownerRef = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance;
                if (ownerRef instanceof ExtendedOwner) {
                    instance = (ExtendedOwner) ownerRef;
                } else {
                    instance = null;
                }
                // A null or plain owner falls back to the shared instance and never throws here.
                return instance != null ? instance.getStore() : SharedInstance.INSTANCE;
            case 3:
                ViewModelStoreOwner ownerRef2 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance2;
                if (ownerRef2 instanceof ExtendedOwner) {
                    instance2 = (ExtendedOwner) ownerRef2;
                } else {
                    instance2 = null;
                }
                return instance2 != null ? instance2.getStore() : SharedInstance.INSTANCE;
            case 5:
                ViewModelStoreOwner ownerRef3 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance3;
                if (ownerRef3 instanceof ExtendedOwner) {
                    instance3 = (ExtendedOwner) ownerRef3;
                } else {
                    instance3 = null;
                }
                return instance3 != null ? instance3.getStore() : SharedInstance.INSTANCE;
            case 7:
                ViewModelStoreOwner ownerRef4 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance4;
                if (ownerRef4 instanceof ExtendedOwner) {
                    instance4 = (ExtendedOwner) ownerRef4;
                } else {
                    instance4 = null;
                }
                return instance4 != null ? instance4.getStore() : SharedInstance.INSTANCE;
            case 9:
                ViewModelStoreOwner ownerRef5 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance5;
                if (ownerRef5 instanceof ExtendedOwner) {
                    instance5 = (ExtendedOwner) ownerRef5;
                } else {
                    instance5 = null;
                }
                return instance5 != null ? instance5.getStore() : SharedInstance.INSTANCE;
            case 11:
                ViewModelStoreOwner ownerRef6 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance6;
                if (ownerRef6 instanceof ExtendedOwner) {
                    instance6 = (ExtendedOwner) ownerRef6;
                } else {
                    instance6 = null;
                }
                return instance6 != null ? instance6.getStore() : SharedInstance.INSTANCE;
            case 13:
                ViewModelStoreOwner ownerRef7 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance7;
                if (ownerRef7 instanceof ExtendedOwner) {
                    instance7 = (ExtendedOwner) ownerRef7;
                } else {
                    instance7 = null;
                }
                return instance7 != null ? instance7.getStore() : SharedInstance.INSTANCE;
            case 15:
                ViewModelStoreOwner ownerRef8 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance8;
                if (ownerRef8 instanceof ExtendedOwner) {
                    instance8 = (ExtendedOwner) ownerRef8;
                } else {
                    instance8 = null;
                }
                return instance8 != null ? instance8.getStore() : SharedInstance.INSTANCE;
            case 17:
                ViewModelStoreOwner ownerRef9 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance9;
                if (ownerRef9 instanceof ExtendedOwner) {
                    instance9 = (ExtendedOwner) ownerRef9;
                } else {
                    instance9 = null;
                }
                return instance9 != null ? instance9.getStore() : SharedInstance.INSTANCE;
            case 19:
                ViewModelStoreOwner ownerRef10 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance10;
                if (ownerRef10 instanceof ExtendedOwner) {
                    instance10 = (ExtendedOwner) ownerRef10;
                } else {
                    instance10 = null;
                }
                return instance10 != null ? instance10.getStore() : SharedInstance.INSTANCE;
            case 21:
                ViewModelStoreOwner ownerRef11 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance11;
                if (ownerRef11 instanceof ExtendedOwner) {
                    instance11 = (ExtendedOwner) ownerRef11;
                } else {
                    instance11 = null;
                }
                return instance11 != null ? instance11.getStore() : SharedInstance.INSTANCE;
            case 23:
                ViewModelStoreOwner ownerRef12 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance12;
                if (ownerRef12 instanceof ExtendedOwner) {
                    instance12 = (ExtendedOwner) ownerRef12;
                } else {
                    instance12 = null;
                }
                return instance12 != null ? instance12.getStore() : SharedInstance.INSTANCE;
            case 25:
                ViewModelStoreOwner ownerRef13 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance13;
                if (ownerRef13 instanceof ExtendedOwner) {
                    instance13 = (ExtendedOwner) ownerRef13;
                } else {
                    instance13 = null;
                }
                return instance13 != null ? instance13.getStore() : SharedInstance.INSTANCE;
            case 27:
                ViewModelStoreOwner ownerRef14 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance14;
                if (ownerRef14 instanceof ExtendedOwner) {
                    instance14 = (ExtendedOwner) ownerRef14;
                } else {
                    instance14 = null;
                }
                return instance14 != null ? instance14.getStore() : SharedInstance.INSTANCE;
            // Any tag above 28, or a negative tag, takes the odd-tag path with the same fallback
            // to SharedInstance.INSTANCE.
            default:
                ViewModelStoreOwner ownerRef15 = (ViewModelStoreOwner) this.lazyValue.getValue();
                ExtendedOwner instance15;
                if (ownerRef15 instanceof ExtendedOwner) {
                    instance15 = (ExtendedOwner) ownerRef15;
                } else {
                    instance15 = null;
                }
                return instance15 != null ? instance15.getStore() : SharedInstance.INSTANCE;
        }
    }

    /**
     * The tag is fixed here and never changes, so one instance always takes the same branch.
     */
    public LazyValueInvoker(Lazy lazyValue, byte tag) {
        this.tag = tag;
        this.lazyValue = lazyValue;
    }

    public final byte tag;
}
