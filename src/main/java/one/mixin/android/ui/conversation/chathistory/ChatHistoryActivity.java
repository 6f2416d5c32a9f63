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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;
import one.mixin.android.vo.TranscriptMessage;
import unnamed.MessageAdapter2Kt;
import unnamed.TranscriptMessageDaoImpl;

/**
 * The chat history of a transcript message (a forwarded piece of chat history): the messages kept
 * in transcript_messages under the transcript's id ("transcript_id"), oldest first, each row its
 * sender's name and content (another kind's name, MessageAdapter2's messageTypeText). An image or video row opens the transcript's media pager at it.
 */
public class ChatHistoryActivity extends AppCompatActivity {
    public static final String TRANSCRIPT_ID = "transcript_id";
    public static final String CONVERSATION_ID = "conversation_id";
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public final MessageAdapter adapter = new MessageAdapter();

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
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        String transcriptId = getIntent().getStringExtra(TRANSCRIPT_ID);
        if (transcriptId == null) {
            finish();
            return;
        }
        TranscriptMessageDaoImpl dao = (TranscriptMessageDaoImpl) MixinDatabase.getDatabase(getApplicationContext()).transcriptMessageDao();
        LOADER.execute(() -> {
            List<TranscriptMessage> loaded = dao.getTranscriptMessages(transcriptId);
            runOnUiThread(() -> {
                adapter.items.clear();
                adapter.items.addAll(loaded);
                adapter.notifyDataSetChanged();
            });
        });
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
            holder.itemView.setOnClickListener(media
                    ? v -> TranscriptMediaPagerActivity.show(ChatHistoryActivity.this, message.getTranscriptId(), message.getMessageId())
                    : null);
        }
    }
}
