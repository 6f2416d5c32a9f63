/*
 * A deferred action: construction only captures a DecryptMessage, the message data and a
 * transcript message. When invoked, it queues a TranscriptAttachmentDownloadJob for that
 * transcript in the data's conversation on the job manager and returns Unit. All three branches of
 * the action switch queue the same job, so the action value does not change the effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.job.DecryptMessage;
import one.mixin.android.job.Injector;
import one.mixin.android.job.TranscriptAttachmentDownloadJob;
import one.mixin.android.vo.TranscriptMessage;
import one.mixin.android.websocket.BlazeMessageData;

public final class TranscriptDownloadTask implements Function0 {
    public final byte action;
    public final DecryptMessage injector;
    public final BlazeMessageData data;
    public final TranscriptMessage transcriptMessage;

    @Override
    public final Object invoke() {
        byte b = this.action;
        TranscriptMessage transcriptMessage = this.transcriptMessage;
        BlazeMessageData blazeMessageData = this.data;
        // DecryptMessage is used through its Injector type to reach getJobManager.
        Injector injector = this.injector;
        switch (b) {
            case 0:
                injector.getJobManager().addJob(new TranscriptAttachmentDownloadJob(blazeMessageData.getConversationId(), transcriptMessage));
                return Unit.INSTANCE;
            case 1:
                injector.getJobManager().addJob(new TranscriptAttachmentDownloadJob(blazeMessageData.getConversationId(), transcriptMessage));
                return Unit.INSTANCE;
            default:
                injector.getJobManager().addJob(new TranscriptAttachmentDownloadJob(blazeMessageData.getConversationId(), transcriptMessage));
                return Unit.INSTANCE;
        }
    }

    public TranscriptDownloadTask(DecryptMessage decryptMessage, BlazeMessageData blazeMessageData, TranscriptMessage transcriptMessage, byte action) {
        this.action = action;
        this.injector = decryptMessage;
        this.data = blazeMessageData;
        this.transcriptMessage = transcriptMessage;
    }
}
