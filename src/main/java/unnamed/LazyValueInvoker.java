/*
 * Supplies one of two values from a lazily resolved ViewModelStoreOwner, picked by the tag byte
 * fixed at construction. Even tags 0 through 28 yield the owner's ViewModelStore, and every other
 * tag yields creation extras. The Lazy is read through getValue inside invoke, so the owner is not
 * resolved when this object is built. Both paths cast the resolved value to ViewModelStoreOwner,
 * so a value of another type throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValueInvoker implements Function0 {
    /**
     * Read through getValue inside invoke rather than at construction, so building this object
     * does not resolve the owner.
     */
    public final Lazy lazyValue;

    @Override
    public final Object invoke() {
        // Parity decides the branch only within 0 to 28. For example, tag 14 returns the store and
        // tag 15 returns extras, while tag 30, though even, lands in default and returns extras.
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
                // A null owner passes the cast and then throws NullPointerException here, unlike
                // the odd-tag path, which turns null into the empty extras.
                return ((ViewModelStoreOwner) this.lazyValue.getValue()).getViewModelStore();
            // Odd tags 1 to 27 share one path. If the owner is an HasDefaultViewModelProviderFactory its store is used,
            // otherwise CreationExtras.Empty.INSTANCE.
            case 1:
                // The cast fails with ClassCastException for a non-owner value before any
                // instanceof check is reached.
                ViewModelStoreOwner ownerRef = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance;
                // instanceof is false for null as well as for an owner without a default factory,
                // so both fall back to the empty extras instead of throwing.
                if (ownerRef instanceof HasDefaultViewModelProviderFactory) {
                    instance = (HasDefaultViewModelProviderFactory) ownerRef;
                } else {
                    instance = null;
                }
                // The value returned comes from getDefaultViewModelCreationExtras, not from
                // getViewModelStore; only the even tags reach the store.
                return instance != null ? instance.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Tag 3 repeats the tag 1 steps with its own locals. A change to the odd-tag lookup
            // has to be made in each of these blocks and in default to keep them alike.
            case 3:
                ViewModelStoreOwner ownerRef2 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance2;
                if (ownerRef2 instanceof HasDefaultViewModelProviderFactory) {
                    instance2 = (HasDefaultViewModelProviderFactory) ownerRef2;
                } else {
                    instance2 = null;
                }
                return instance2 != null ? instance2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 5:
                ViewModelStoreOwner ownerRef3 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance3;
                if (ownerRef3 instanceof HasDefaultViewModelProviderFactory) {
                    instance3 = (HasDefaultViewModelProviderFactory) ownerRef3;
                } else {
                    instance3 = null;
                }
                return instance3 != null ? instance3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 7:
                ViewModelStoreOwner ownerRef4 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance4;
                if (ownerRef4 instanceof HasDefaultViewModelProviderFactory) {
                    instance4 = (HasDefaultViewModelProviderFactory) ownerRef4;
                } else {
                    instance4 = null;
                }
                return instance4 != null ? instance4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 9:
                ViewModelStoreOwner ownerRef5 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance5;
                if (ownerRef5 instanceof HasDefaultViewModelProviderFactory) {
                    instance5 = (HasDefaultViewModelProviderFactory) ownerRef5;
                } else {
                    instance5 = null;
                }
                return instance5 != null ? instance5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 11:
                ViewModelStoreOwner ownerRef6 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance6;
                if (ownerRef6 instanceof HasDefaultViewModelProviderFactory) {
                    instance6 = (HasDefaultViewModelProviderFactory) ownerRef6;
                } else {
                    instance6 = null;
                }
                return instance6 != null ? instance6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 13:
                ViewModelStoreOwner ownerRef7 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance7;
                if (ownerRef7 instanceof HasDefaultViewModelProviderFactory) {
                    instance7 = (HasDefaultViewModelProviderFactory) ownerRef7;
                } else {
                    instance7 = null;
                }
                return instance7 != null ? instance7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 15:
                ViewModelStoreOwner ownerRef8 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance8;
                if (ownerRef8 instanceof HasDefaultViewModelProviderFactory) {
                    instance8 = (HasDefaultViewModelProviderFactory) ownerRef8;
                } else {
                    instance8 = null;
                }
                return instance8 != null ? instance8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 17:
                ViewModelStoreOwner ownerRef9 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance9;
                if (ownerRef9 instanceof HasDefaultViewModelProviderFactory) {
                    instance9 = (HasDefaultViewModelProviderFactory) ownerRef9;
                } else {
                    instance9 = null;
                }
                return instance9 != null ? instance9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 19:
                ViewModelStoreOwner ownerRef10 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance10;
                if (ownerRef10 instanceof HasDefaultViewModelProviderFactory) {
                    instance10 = (HasDefaultViewModelProviderFactory) ownerRef10;
                } else {
                    instance10 = null;
                }
                return instance10 != null ? instance10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 21:
                ViewModelStoreOwner ownerRef11 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance11;
                if (ownerRef11 instanceof HasDefaultViewModelProviderFactory) {
                    instance11 = (HasDefaultViewModelProviderFactory) ownerRef11;
                } else {
                    instance11 = null;
                }
                return instance11 != null ? instance11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 23:
                ViewModelStoreOwner ownerRef12 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance12;
                if (ownerRef12 instanceof HasDefaultViewModelProviderFactory) {
                    instance12 = (HasDefaultViewModelProviderFactory) ownerRef12;
                } else {
                    instance12 = null;
                }
                return instance12 != null ? instance12.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 25:
                ViewModelStoreOwner ownerRef13 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance13;
                if (ownerRef13 instanceof HasDefaultViewModelProviderFactory) {
                    instance13 = (HasDefaultViewModelProviderFactory) ownerRef13;
                } else {
                    instance13 = null;
                }
                return instance13 != null ? instance13.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Tag 27 is the last odd case listed, while tag 28, the largest even case, still
            // returns the store.
            case 27:
                ViewModelStoreOwner ownerRef14 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance14;
                if (ownerRef14 instanceof HasDefaultViewModelProviderFactory) {
                    instance14 = (HasDefaultViewModelProviderFactory) ownerRef14;
                } else {
                    instance14 = null;
                }
                return instance14 != null ? instance14.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Any tag above 28, or a negative tag, takes the odd-tag path with the same fallback
            // to CreationExtras.Empty.INSTANCE.
            default:
                // Reached by tags 29 to 127 and -128 to -1, the only other values a byte tag can
                // hold. For example, tag 29 and tag -2 both return extras here, even though -2 is
                // even.
                ViewModelStoreOwner ownerRef15 = (ViewModelStoreOwner) this.lazyValue.getValue();
                HasDefaultViewModelProviderFactory instance15;
                if (ownerRef15 instanceof HasDefaultViewModelProviderFactory) {
                    instance15 = (HasDefaultViewModelProviderFactory) ownerRef15;
                } else {
                    instance15 = null;
                }
                return instance15 != null ? instance15.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * The tag is taken as a byte, so callers pass values from -128 to 127; nothing here checks it
     * against the listed cases.
     */
    public LazyValueInvoker(Lazy lazyValue, byte tag) {
        this.tag = tag;
        this.lazyValue = lazyValue;
    }

    /**
     * Final and set once, so one instance always takes the same branch of invoke.
     */
    public final byte tag;
}
