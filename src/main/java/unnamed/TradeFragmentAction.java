/*
 * One lambda class serves three AddPositionFragment callbacks, chosen by kind: reading the
 * FormState argument, reading the liquidation-price flag, and cancelling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradeFragmentAction implements Function0 {
    public final byte kind;
    public final AddPositionFragment fragment;

    public TradeFragmentAction(AddPositionFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        AddPositionFragment fragment = this.fragment;
        switch (b) {
            case 0:
                Object parcelable = s7.s(fragment.T0(), "args_position", FormState.class);
                // getClass() throws NullPointerException when s7.s yields null for args_position.
                parcelable.getClass();
                return (FormState) parcelable;
            case 1:
                // Defaults to true when the flag is absent from the arguments.
                return Boolean.valueOf(fragment.T0().getBoolean("args_show_liquidation_price", true));
            default:
                // Any kind other than 0 or 1 calls i1() on the fragment and then records the
                // cancel event.
                fragment.i1();
                Analytics.trackEvent("trade_perps_add_position_cancel", null);
                return Unit.INSTANCE;
        }
    }
}
