package one.mixin.android.ui.conversation.chathistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.job.AttachmentDownloadJob;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.job.TranscriptAttachmentDownloadJob;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;
import one.mixin.android.vo.TranscriptMessage;
import unnamed.BaseJobInjector;
import unnamed.MessageAdapter2Kt;
import unnamed.TranscriptMessageDaoImpl;

/**
 * The chat history of a transcript message (a forwarded piece of chat history): the messages kept
 * in transcript_messages under the transcript's id ("transcript_id"), oldest first, each row its
 * sender's name and content (another kind's name, MessageAdapter2's messageTypeText). An image or video row opens the transcript's media pager at it;
 * a transcript row (a transcript inside it, whose messages are kept under its message id) opens its own chat history.
 * An attachment row whose file is not here (CANCELED, as a received transcript's are; or PENDING with no
 * download queued) queues its download by a tap, once (TranscriptAttachmentDownloadJob, as the tree's
 * transcript download step queues it); the list follows the stored rows.
 */
public class ChatHistoryActivity extends AppCompatActivity {
    public static final String TRANSCRIPT_ID = "transcript_id";
    public static final String CONVERSATION_ID = "conversation_id";
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public final MessageAdapter adapter = new MessageAdapter();
    private InvalidationTracker.Observer rowsChanged;

    public static void show(Context context, String transcriptId, String conversationId) {
        Intent intent = new Intent(context, ChatHistoryActivity.class)
                .putExtra(TRANSCRIPT_ID, transcriptId)
                .putExtra(CONVERSATION_ID, conversationId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // Its id keeps its place over a rotation, given back once its rows are read (not to the still empty list).
        list.setId(R.id.recycler_view);
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        String transcriptId = getIntent().getStringExtra(TRANSCRIPT_ID);
        if (transcriptId == null) {
            finish();
            return;
        }
        MixinDatabase database = MixinDatabase.getDatabase(getApplicationContext());
        TranscriptMessageDaoImpl dao = (TranscriptMessageDaoImpl) database.transcriptMessageDao();
        load(dao, transcriptId);
        rowsChanged = new InvalidationTracker.Observer(new String[] {"transcript_messages"}) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                load(dao, transcriptId);
            }
        };
        database.getInvalidationTracker().addObserver(rowsChanged);
    }

    @Override
    protected void onDestroy() {
        if (rowsChanged != null) MixinDatabase.getDatabase(getApplicationContext()).getInvalidationTracker().removeObserver(rowsChanged);
        super.onDestroy();
    }

    private void load(TranscriptMessageDaoImpl dao, String transcriptId) {
        LOADER.execute(() -> {
            List<TranscriptMessage> loaded = dao.getTranscriptMessages(transcriptId);
            runOnUiThread(() -> {
                adapter.items.clear();
                adapter.items.addAll(loaded);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /** The app's job manager (the singleton graph's). */
    public MixinJobManager jobManager() {
        return (MixinJobManager) ((BaseJobInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).jobManagerProvider.get();
    }

    /** The conversation the transcript is in (the downloads' conversation). */
    public String jobConversationId() {
        return getIntent().getStringExtra(CONVERSATION_ID);
    }

    /** The rows: a transcript message's sender and content (another kind than text by its name, as the chat's rows). */
    public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<TranscriptMessage> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text, parent, false);
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TranscriptMessage message = items.get(position);
            TextView text = holder.itemView.findViewById(R.id.chat_tv);
            CharSequence kind = MessageAdapter2Kt.messageTypeText(ChatHistoryActivity.this, message.getCategory());
            CharSequence body = kind != null ? kind : message.getContent() != null ? message.getContent() : message.getMediaName() != null ? message.getMediaName() : "";
            text.setText(message.getUserFullName() == null ? body : message.getUserFullName() + ": " + body);
            String category = message.getCategory();
            boolean media = category.endsWith("_IMAGE") || category.endsWith("_VIDEO");
            boolean attachment = media || category.endsWith("_DATA") || category.endsWith("_AUDIO");
            String status = message.getMediaStatus();
            boolean download = attachment && (AttachmentDownloadJob.MEDIA_CANCELED.equals(status)
                    || (AttachmentDownloadJob.MEDIA_PENDING.equals(status) && MixinJobManager.findJob(TranscriptAttachmentDownloadJob.Companion.tag(message)) == null));
            holder.itemView.setOnClickListener(download
                    ? v -> {
                        // Once: a second tap before the row shows the download queued queues none.
                        if (MixinJobManager.findJob(TranscriptAttachmentDownloadJob.Companion.tag(message)) == null) {
                            jobManager().enqueue(new TranscriptAttachmentDownloadJob(jobConversationId(), message));
                        }
                    }
                    : media
                    ? v -> TranscriptMediaPagerActivity.show(ChatHistoryActivity.this, message.getTranscriptId(), message.getMessageId())
                    : category.endsWith("_TRANSCRIPT")
                    ? v -> show(ChatHistoryActivity.this, message.getMessageId(), jobConversationId())
                    : null);
        }
    }
}
