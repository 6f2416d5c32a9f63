/*
 * Adapts a two-argument Kotlin function call to a banner-action callback. invoke casts both
 * arguments, rejects nulls, forwards them to onDynamicBannerActionClicked on the Listener3
 * receiver and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerActionHandler extends FunctionReference implements Function2
{
    public BannerActionHandler(Object object) {
        // Arity 2 matches invoke's two arguments, and the object passed here becomes the receiver
        // that invoke casts to Listener3.
        super(2, object, Listener3.class, "onDynamicBannerActionClicked", "onDynamicBannerActionClicked(Lone/mixin/android/api/response/WalletHomeBanner;Lone/mixin/android/api/response/WalletHomeBannerAction;)V", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final WalletHomeBanner walletHomeBanner = (WalletHomeBanner) o;
        final WalletHomeBannerAction walletHomeBannerAction = (WalletHomeBannerAction) o2;
        // getClass on each argument throws NullPointerException for a null argument before the
        // listener is called.
        walletHomeBanner.getClass();
        walletHomeBannerAction.getClass();
        ((Listener3) receiver).onDynamicBannerActionClicked(walletHomeBanner, walletHomeBannerAction);
        return Unit.INSTANCE;
    }
}
