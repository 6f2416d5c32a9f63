/*
 * Exposes two SendMessageJob operations as one-argument functions. Variant 0 forwards a Long to
 * onLongResult. Any other variant maps a set using the job's primary and secondary stores and its
 * scope.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import one.mixin.android.job.SendMessageJob;

public final class SendMessageMapper implements Function1 {
    public final byte variant;
    public final SendMessageJob job;

    public SendMessageMapper(SendMessageJob sendMessageJob, byte variant) {
        this.variant = variant;
        this.job = sendMessageJob;
    }

    @Override
    public final Object invoke(Object p1) {
        byte variant = this.variant;
        SendMessageJob sendMessageJob = this.job;
        switch (variant) {
            case 0:
                return SendMessageJob.onLongResult(sendMessageJob, (Long) p1);
            default:
                Set set = (Set) p1;
                SendMessageJob.Companion companion = SendMessageJob.Companion;
                // A null set throws NullPointerException here, before any mapping runs.
                set.getClass();
                return MessageSetMapper.map(set, sendMessageJob.getPrimaryStore(), sendMessageJob.getSecondaryStore(), sendMessageJob.getScope());
        }
    }
}
