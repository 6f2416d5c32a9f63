/*
 * Serves as either the success or the failure callback for a session proposal response, keeping
 * the use case and a topic. The tag decides whether arg is treated as a resulting Topic or as a
 * Throwable.
 */
package com.valtatix.sign.engine.use_case.responses;

import com.valtatix.foundation.common.model.Topic;

import kotlin.jvm.functions.Function1;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class ProposalResponseCallback implements Function1 {
    public final byte kind;
    public final OnSessionProposalResponseUseCase useCase;
    public final Topic topic;

    public ProposalResponseCallback(OnSessionProposalResponseUseCase useCase, Topic topic, byte kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.topic = topic;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            // Kind 0 passes the captured topic and then the Topic received in arg, in that order.
            case 0: return OnSessionProposalResponseUseCase$invoke$2.onSuccess(useCase, topic, (Topic) arg);
            default: return OnSessionProposalResponseUseCase$invoke$2.onFailure(useCase, topic, (Throwable) arg);
        }
    }
}
