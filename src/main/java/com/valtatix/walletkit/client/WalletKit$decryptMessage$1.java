package com.valtatix.walletkit.client;

import com.valtatix.sign.client.Sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of WalletKit.decryptMessage: the sign client's decrypted message goes to the
 * wallet as its own model, its error as the wallet's error.
 */
public final class WalletKit$decryptMessage$1 {
    private WalletKit$decryptMessage$1() {}

    public static Unit onMessage(Function1 onSuccess, Sign.Model.Message message) {
        Sign.Model.Message.SessionRequest request = (Sign.Model.Message.SessionRequest) message;
        onSuccess.invoke(new Wallet.Model.Message.SessionRequest(request.getTopic(), request.getChainId(), request.getPeerMetaData(),
                new Wallet.Model.SessionRequest.JSONRPCRequest(request.getId(), request.getMethod(), request.getParams())));
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Sign.Model.Error error) {
        onError.invoke(new Wallet.Model.Error(error.getThrowable()));
        return Unit.INSTANCE;
    }
}
