/*
 * Adapts a receiver into a one-argument function. invoke casts its argument to WalletHomeBanner,
 * passes it to the receiver's onDynamicBannerClosed, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DynamicBannerClosedFunction extends FunctionReferenceImpl
                         implements Function1 {
    public DynamicBannerClosedFunction(Object receiver) {
        // The superclass keeps the receiver, and invoke reads it back from this.receiver, so the
        // receiver must be a WalletHomeHandler.
        super(1, receiver, WalletHomeHandler.class, "onDynamicBannerClosed", "onDynamicBannerClosed(Lone/mixin/android/api/response/WalletHomeBanner;)V", 0);      }

    @Override public final Object invoke(Object obj) {
        WalletHomeBanner walletHomeBanner = (WalletHomeBanner) obj;

        ((WalletHomeHandler) this.receiver).onDynamicBannerClosed(walletHomeBanner);

        return Unit.INSTANCE;
    }
}
