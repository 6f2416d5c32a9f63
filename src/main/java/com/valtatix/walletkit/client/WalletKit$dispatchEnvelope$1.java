package com.valtatix.walletkit.client;

import com.valtatix.sign.client.Sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The error handler of WalletKit.dispatchEnvelope: the sign client's error goes to the wallet as its own. */
public final class WalletKit$dispatchEnvelope$1 {
    private WalletKit$dispatchEnvelope$1() {}

    public static Unit onError(Function1 onError, Sign.Model.Error error) {
        onError.invoke(new Wallet.Model.Error(error.getThrowable()));
        return Unit.INSTANCE;
    }
}
