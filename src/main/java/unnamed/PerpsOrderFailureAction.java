/*
 * A callback that shows the order failure sheet for a perps order built from the captured order
 * details. It reads the success flag, the account leverage and the token symbol at invocation
 * time, not at construction. It then passes the sheet the fragment's L() result and a fixed tag,
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.safe.TokenItem;

public final class PerpsOrderFailureAction implements Function0 {
    public final String orderId;
    public final String orderType;
    public final PerpsAccount account;
    public final TokenItem token;
    public final PerpsContext context;
    public final String amount;
    public final androidx.compose.runtime.MutableState successState;
    public final androidx.fragment.app.v fragment;
    public final String price;

    public PerpsOrderFailureAction(PerpsContext context, String orderId, String orderType, String price, TokenItem token, String amount, androidx.fragment.app.v fragment, androidx.compose.runtime.MutableState successState, PerpsAccount account) {
        this.context = context;
        this.orderId = orderId;
        this.orderType = orderType;
        this.price = price;
        this.token = token;
        this.amount = amount;
        this.fragment = fragment;
        this.successState = successState;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        // Unboxing throws NullPointerException if the state holds null.
        boolean success = ((Boolean) this.successState.getValue());
        Integer leverage = (int) this.account.getLeverage();
        String tokenSymbol = this.token.getSymbol();
        // The two null strings and 896 are passed as they stand. The price and amount are the
        // strings captured at construction.
        PerpsSheets.createOrderFailureSheet(this.context, success, leverage, this.orderId, this.orderType, this.price, tokenSymbol, (String) null, (String) null, this.amount, 896)
                .x1(this.fragment.L(), "PerpsOrderFailureBottomSheet");
        return Unit.INSTANCE;
    }
}
