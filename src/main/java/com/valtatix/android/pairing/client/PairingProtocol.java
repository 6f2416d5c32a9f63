package com.valtatix.android.pairing.client;

import com.valtatix.android.Core;

import kotlin.Unit;

/**
 * The pairing protocol of the core client. Holds the result handlers of its ping: a successful
 * ping hands the pinged topic to the listener (l), a failed one hands it the cause (n).
 */
public final class PairingProtocol {
    public static Unit l(Core.Listeners.PairingPing ping, String topic) {
        ping.onSuccess(topic);
        return Unit.INSTANCE;
    }

    public static Unit n(Core.Listeners.PairingPing ping, Throwable error) {
        ping.onError(error);
        return Unit.INSTANCE;
    }
}
