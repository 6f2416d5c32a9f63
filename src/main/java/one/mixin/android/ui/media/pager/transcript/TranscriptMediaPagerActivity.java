package one.mixin.android.ui.media.pager.transcript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

/**
 * The media pager of a transcript message: pages over the image and video messages kept in the
 * transcript ({@link #TRANSCRIPT_ID}, in transcript_messages, oldest first), opened at message_id.
 * Everything else (pages, label, finish, dismiss, rotation) is the conversation pager's.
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

    @Override
    protected String mediaQuery() {
        return "SELECT message_id, category, media_url FROM transcript_messages WHERE transcript_id = ? "
                + "AND (category LIKE '%_IMAGE' OR category LIKE '%_VIDEO') ORDER BY created_at ASC";
    }
}
