package com.valtatix.sign.client;

import kotlin.Unit;

/**
 * The result handlers of SignProtocol's ping: a successful ping hands the pinged topic to the
 * listener, a failed one hands it the cause.
 */
public final class SignProtocol$ping$1 {
    private SignProtocol$ping$1() {}

    public static Unit onSuccess(Sign.Listeners.SessionPing listener, String topic) {
        listener.onSuccess(topic);
        return Unit.INSTANCE;
    }

    public static Unit onError(Sign.Listeners.SessionPing listener, Throwable error) {
        listener.onError(error);
        return Unit.INSTANCE;
    }
}
