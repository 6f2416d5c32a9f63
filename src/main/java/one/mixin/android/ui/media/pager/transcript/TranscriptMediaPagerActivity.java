package one.mixin.android.ui.media.pager.transcript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.vo.TranscriptMessage;
import unnamed.MediaMessagesKt;
import unnamed.MessageItem;
import unnamed.TranscriptMessageDaoImpl;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

/**
 * The media pager of a transcript message: pages over the image and video messages kept in the
 * transcript ({@link #TRANSCRIPT_ID}, in transcript_messages, oldest first as its chat history lists
 * them), opened at message_id. Everything else (pages, label, finish, dismiss, rotation, the
 * long-press menu less forward) is the conversation pager's.
 */
public class TranscriptMediaPagerActivity extends MediaPagerActivity {
    public static final String TRANSCRIPT_ID = "transcript_id";

    public static void show(Context context, String transcriptId, String messageId) {
        Intent intent = new Intent(context, TranscriptMediaPagerActivity.class)
                .putExtra(TRANSCRIPT_ID, transcriptId)
                .putExtra(MESSAGE_ID, messageId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected String mediaKey() {
        return getIntent().getStringExtra(TRANSCRIPT_ID);
    }

    /** The page's message as the transcript keeps it. */
    @Override
    protected MessageItem findMessageItem(String id) {
        TranscriptMessageDaoImpl dao = (TranscriptMessageDaoImpl) MixinDatabase.getDatabase(getApplicationContext()).transcriptMessageDao();
        for (TranscriptMessage message : dao.getTranscriptMessages(mediaKey())) {
            if (message.getMessageId().equals(id)) return MediaMessagesKt.toMessageItem(message);
        }
        return null;
    }

    /** A transcript's media menu offers save, share and cancel, and an image's decode; no forward. */
    @Override
    protected void adjustMenu(View sheetView, MessageItem item) {
        sheetView.findViewById(R.id.forward).setVisibility(View.GONE);
        if (item.getMessage().getCategory().endsWith("_VIDEO")) sheetView.findViewById(R.id.decode).setVisibility(View.GONE);
    }

    @Override
    protected String mediaQuery() {
        return "SELECT message_id, category, media_url FROM transcript_messages WHERE transcript_id = ? "
                + "AND (category LIKE '%_IMAGE' OR category LIKE '%_VIDEO') ORDER BY created_at ASC, rowid ASC";
    }
}
