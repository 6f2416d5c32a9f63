package com.valtatix.sign.engine.use_case.responses;

import com.valtatix.foundation.common.model.Topic;

import kotlin.Unit;

/**
 * The handlers of the subscription to an approved proposal's session topic: on success the dApp
 * waits there for the settlement; a failure drops the approval and goes to the client as an error.
 */
public final class OnSessionProposalResponseUseCase$invoke$2 {
    private OnSessionProposalResponseUseCase$invoke$2() {}

    public static Unit onSuccess(OnSessionProposalResponseUseCase useCase, Topic pairingTopic, Topic sessionTopic) {
        java.util.logging.Logger.getLogger("SignEngine").fine("Subscribed to session topic " + sessionTopic.getValue() + " of pairing " + pairingTopic.getValue());
        return Unit.INSTANCE;
    }

    public static Unit onFailure(OnSessionProposalResponseUseCase useCase, Topic pairingTopic, Throwable error) {
        useCase.onSubscribeFailure(pairingTopic, error);
        return Unit.INSTANCE;
    }
}
