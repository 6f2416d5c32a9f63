/*
 * Routes one Sign model object, together with a stored callback, to a handler chosen by a byte
 * selector. 0 sends a Message to the decryptMessage onMessage handler, 1 sends an Error to the
 * decryptMessage onError handler, and any other value sends an Error to the dispatchEnvelope
 * onError handler.
 */
package com.valtatix.walletkit.client;

import com.valtatix.sign.client.Sign;

import kotlin.jvm.functions.Function1;

// Forwards a Sign result to the callback picked by the selector.
public final class WalletKitCallbackAdapter implements Function1 {
    public final byte selector;
    public final Function1 callback;

    public WalletKitCallbackAdapter(Function1 function1, byte b) {
        this.selector = b;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        Function1 function1 = this.callback;
        // The argument's type must match the selector; passing an Error with selector 0 throws
        // ClassCastException.
        switch (i) {
            case 0:
                return WalletKit$decryptMessage$1.onMessage(function1, (Sign.Model.Message) obj);
            case 1:
                return WalletKit$decryptMessage$1.onError(function1, (Sign.Model.Error) obj);
            default:
                return WalletKit$dispatchEnvelope$1.onError(function1, (Sign.Model.Error) obj);
        }
    }
}
