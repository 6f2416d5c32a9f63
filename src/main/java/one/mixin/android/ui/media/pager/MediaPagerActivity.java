package one.mixin.android.ui.media.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.bumptech.glide.Glide;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import one.mixin.android.R;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;
import one.mixin.android.vo.Message;
import one.mixin.android.widget.PhotoView.PhotoView;
import unnamed.ActivityNavigator;
import unnamed.BottomSheet;
import unnamed.MediaPagerClickListener;
import unnamed.MediaPagerMenuListener;
import unnamed.MenuViewClick;
import unnamed.MessageItem;
import unnamed.BaseJobInjector;
import unnamed.InitialIndexLogger;
import unnamed.MediaPagerViewModel;
import unnamed.dismiss.DismissListener;

/**
 * Full-screen pager over the image and video messages of one conversation, opened at
 * {@link #messageId}. The media come from the messages table (oldest first); each page is a
 * zoomable {@link PhotoView}, a video a {@link PlayerView} that plays the selected page with the
 * pager's one player. The label shows "position / count"; finish closes with the exit transition.
 * A long press on a page opens the page's menu ({@link #onMediaLongClick}). Each page sits in a
 * {@link MediaDismissLayout}, as the tree's pager adapter wraps them: a page dragged down or up past its
 * threshold closes the pager ({@link #onDismiss(float)}).
 */
public class MediaPagerActivity extends AppCompatActivity implements DismissListener {
    public static final int $stable = 8;

    /** Reads a long-pressed page's message off the main thread, one at a time. */
    static final Executor LOADER = Executors.newSingleThreadExecutor();

    public static final String CONVERSATION_ID = "conversation_id";
    public static final String MESSAGE_ID = "message_id";
    public static final String MEDIA_SOURCE = "media_source";
    static final String VIDEO_POSITION = "video_position";
    static final String VIDEO_PLAYING = "video_playing";

    /** Where the pager was opened from. */
    public enum MediaSource {
        ChatHistory,
        SharedMedia
    }

    /** One page: a media message of the conversation. */
    public static final class Media {
        public final String messageId;
        public final String category;
        public final String mediaUrl;

        public Media(String messageId, String category, String mediaUrl) {
            this.messageId = messageId;
            this.category = category;
            this.mediaUrl = mediaUrl;
        }

        public boolean isVideo() {
            return category.endsWith("_VIDEO");
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Media && ((Media) o).messageId.equals(messageId) && java.util.Objects.equals(((Media) o).mediaUrl, mediaUrl);
        }

        @Override
        public int hashCode() {
            return messageId.hashCode();
        }
    }

    /** The views of activity_media_pager. */
    public static final class Binding {
        public final View root;
        public final ViewPager2 viewPager;
        public final View topLayout;
        public final View finish;
        public final View label;

        Binding(View root) {
            this.root = root;
            this.viewPager = root.findViewById(R.id.view_pager);
            this.topLayout = root.findViewById(R.id.top_layout);
            this.finish = root.findViewById(R.id.finish);
            this.label = root.findViewById(R.id.label);
        }
    }

    public Binding binding;
    public String conversationId;
    public String messageId;
    public MediaSource mediaSource = MediaSource.ChatHistory;
    /** The page of {@link #messageId} once loaded; -1 while unknown or when it is not found. */
    public int initialIndex = -1;
    /** True while an enter or exit animation runs. */
    public boolean animating;
    public final List<Media> items = new ArrayList<>();
    /** Plays the selected video page; made when the first video page is shown. */
    public ExoPlayer player;
    /** The pager's model (its repository's message DAO counts the conversation's messages). */
    public MediaPagerViewModel viewModel;
    /** The menu sheet a long press on a page opened last. */
    public BottomSheet menuSheet;
    /** A recreated pager's video page (its message) resumes at the position it was at, playing or paused as it was. */
    private String resumeId;
    private long resumePosition;
    private boolean resumePlaying = true;
    /** Whether the video played when the screen was last paused (which pauses it). */
    private boolean playing;
    /** Ends the menu's permission requests with the screen. */
    public final AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);

    public static void show(Context context, String conversationId, String messageId, MediaSource source) {
        Intent intent = new Intent(context, MediaPagerActivity.class)
                .putExtra(CONVERSATION_ID, conversationId)
                .putExtra(MESSAGE_ID, messageId)
                .putExtra(MEDIA_SOURCE, source.name());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_pager);
        binding = new Binding(findViewById(android.R.id.content));
        conversationId = getIntent().getStringExtra(CONVERSATION_ID);
        // Recreated (e.g. rotated), the pager reopens at the page shown last, not the one it was opened at.
        messageId = savedInstanceState != null ? savedInstanceState.getString(MESSAGE_ID) : getIntent().getStringExtra(MESSAGE_ID);
        if (savedInstanceState != null) {
            resumeId = messageId;
            resumePosition = savedInstanceState.getLong(VIDEO_POSITION);
            resumePlaying = savedInstanceState.getBoolean(VIDEO_PLAYING, true);
        }
        String source = getIntent().getStringExtra(MEDIA_SOURCE);
        if (source != null) mediaSource = MediaSource.valueOf(source);
        binding.finish.setOnClickListener(v -> finishAfterTransition());
        binding.viewPager.setAdapter(new PageAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateLabel(position);
                playPage(position);
            }
        });
        String key = mediaKey();
        if (key != null) {
            // The pages follow their table (either pager's): a download ending or media received reads them again.
            MixinDatabase.getDatabase(getApplicationContext()).getInvalidationTracker()
                    .createLiveData(new String[]{"messages", "transcript_messages"}, false, () -> loadMedia(key))
                    .observe(this, this::showItems);
        }
    }

    /** What the pages are read by: here the conversation's id. */
    protected String mediaKey() {
        return conversationId;
    }

    /** The query of the pages (message id, category, media url) by {@link #mediaKey()}, oldest first. */
    protected String mediaQuery() {
        return "SELECT id, category, media_url FROM messages WHERE conversation_id = ? "
                + "AND (category LIKE '%_IMAGE' OR category LIKE '%_VIDEO') ORDER BY created_at ASC";
    }

    protected List<Media> loadMedia(String key) {
        MixinDatabase db = MixinDatabase.getDatabase(getApplicationContext());
        return DBUtil.performBlocking(db, true, false, connection -> {
            List<Media> result = new ArrayList<>();
            SQLiteStatement statement = connection.prepare(mediaQuery());
            try {
                statement.bindText(1, key);
                while (statement.step()) {
                    result.add(new Media(statement.getText(0), statement.getText(1),
                            statement.isNull(2) ? null : statement.getText(2)));
                }
            } finally {
                statement.close();
            }
            return result;
        });
    }

    void showItems(List<Media> loaded) {
        if (isFinishing() || isDestroyed() || (!items.isEmpty() && loaded.equals(items))) return;
        // Read again, the pages stay at the one shown.
        if (!items.isEmpty()) messageId = items.get(binding.viewPager.getCurrentItem()).messageId;
        // Only the pages changed, added or gone are bound again: the page shown keeps its zoom and its playing video.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return items.size(); }
            @Override public int getNewListSize() { return loaded.size(); }
            @Override public boolean areItemsTheSame(int oldPosition, int newPosition) { return items.get(oldPosition).messageId.equals(loaded.get(newPosition).messageId); }
            @Override public boolean areContentsTheSame(int oldPosition, int newPosition) { return items.get(oldPosition).equals(loaded.get(newPosition)); }
        });
        items.clear();
        items.addAll(loaded);
        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        if (adapter != null) diff.dispatchUpdatesTo(adapter);
        initialIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).messageId.equals(messageId)) {
                initialIndex = i;
                break;
            }
        }
        if (initialIndex >= 0) {
            binding.viewPager.setCurrentItem(initialIndex, false);
        } else {
            // The chosen message is not among the pages: log it with the conversation's media count.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    BaseJobInjector component = (BaseJobInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
                    return (T) new MediaPagerViewModel(component.orderRepository());
                }
            }).get(MediaPagerViewModel.class);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(),
                    CoroutineStart.DEFAULT, new InitialIndexLogger(this, true));
        }
        updateLabel(binding.viewPager.getCurrentItem());
    }

    void updateLabel(int position) {
        TextView label = (TextView) binding.label;
        if (items.isEmpty()) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText((position + 1) + " / " + items.size());
        }
    }

    /** The pages bound now, by message id: the video pages take the player when selected. */
    final java.util.Map<String, View> boundPages = new java.util.HashMap<>();

    /** Plays the page at position if it is a video with a file, in its PlayerView; else pauses. */
    void playPage(int position) {
        Media media = position >= 0 && position < items.size() ? items.get(position) : null;
        View page = media == null ? null : boundPages.get(media.messageId);
        // The recreated pager's video resumes until another page is shown; shown again, it starts over.
        if (media != null && !media.messageId.equals(resumeId)) resumeId = null;
        if (media == null || !media.isVideo() || media.mediaUrl == null || !(page instanceof PlayerView)) {
            if (player != null) player.pause();
            return;
        }
        // The video takes the audio focus while it plays (the music pauses), and gives way to another player taking it.
        if (player == null) {
            player = new ExoPlayer.Builder(this).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true).build();
        }
        for (View other : boundPages.values()) {
            if (other instanceof PlayerView && other != page) ((PlayerView) other).setPlayer(null);
        }
        ((PlayerView) page).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uriOf(media.mediaUrl)), resumeId != null ? resumePosition : 0);
        player.prepare();
        player.setPlayWhenReady(resumeId == null || resumePlaying);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        int current = binding.viewPager.getCurrentItem();
        outState.putString(MESSAGE_ID, current < items.size() ? items.get(current).messageId : messageId);
        if (player != null) {
            outState.putLong(VIDEO_POSITION, player.getCurrentPosition());
            outState.putBoolean(VIDEO_PLAYING, playing);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            playing = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** A long press on a page: its message is read off the main thread, then its menu opens. */
    void onPageLongClick(int position, View view) {
        if (position < 0 || position >= items.size()) return;
        String id = items.get(position).messageId;
        LOADER.execute(() -> {
            MessageItem item = findMessageItem(id);
            if (item != null) runOnUiThread(() -> onMediaLongClick(item, view));
        });
    }

    /** The stored message of a page (off the main thread), or null when it is gone. */
    protected MessageItem findMessageItem(String id) {
        MixinDatabase db = MixinDatabase.getDatabase(getApplicationContext());
        Message message;
        try {
            message = (Message) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> db.messageDao().findMessageById(id, continuation));
        } catch (InterruptedException e) {
            return null;
        }
        return message == null ? null : new MessageItem(message, null, null);
    }

    /** Hides the menu entries this pager doesn't offer for the item (all are offered here). */
    protected void adjustMenu(View sheetView, MessageItem item) {
    }

    /**
     * The media menu of an image or video (other messages get none): save to the gallery, forward,
     * share ({@link MediaPagerMenuListener}), decode the page's QR code ({@link MenuViewClick}), cancel
     * ({@link MediaPagerClickListener}).
     */
    public void onMediaLongClick(MessageItem item, View view) {
        String category = item.getMessage().getCategory();
        if (isFinishing() || !(category.endsWith("_IMAGE") || category.endsWith("_VIDEO"))) return;
        BottomSheet sheet = new BottomSheet(this, 0);
        View sheetView = View.inflate(this, R.layout.layout_7f0d0243, null);
        sheet.setContentView(sheetView);
        sheet.setCustomView(sheetView);
        sheetView.findViewById(R.id.save).setOnClickListener(new MediaPagerMenuListener(this, item, sheet));
        sheetView.findViewById(R.id.forward).setOnClickListener(new MediaPagerMenuListener(this, sheet, item, (byte) 1));
        sheetView.findViewById(R.id.share).setOnClickListener(new MediaPagerMenuListener(this, sheet, item, (byte) 2));
        sheetView.findViewById(R.id.decode).setOnClickListener(new MenuViewClick(this, view, sheet, (byte) 18));
        sheetView.findViewById(R.id.cancel).setOnClickListener(new MediaPagerClickListener(this, sheet, (byte) 0));
        adjustMenu(sheetView, item);
        menuSheet = sheet;
        sheet.show();
    }

    public void closeSheet(BottomSheet sheet) {
        sheet.dismiss();
    }

    /** Opens url in the app that handles it. */
    public void openUrl(String url, boolean fromMenu) {
        ActivityNavigator.openUrl(this, url, null, 0);
    }

    /** Shares the media file at path with the app the user picks. */
    public void shareMedia(String path, String mimeType) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(mimeType == null ? "*/*" : mimeType)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, new File(path).getName()));
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDrag(float progress) {
    }

    /** A page released past its threshold: the pager closes where the drag left the page. */
    @Override
    public void onDismiss(float velocityY) {
        animating = true;
        dismiss();
    }

    /** A page that settled back after a short drag: the pager stays. */
    @Override
    public void onDismiss() {
    }

    /** Closes at once, without the exit transition (after the dismiss animation has run). */
    public void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    /** Turns the screen to the given rotation in degrees: 0 portrait, 270 landscape. */
    public void applyRotation(int rotation) {
        switch (rotation) {
            case 90:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    public static Uri uriOf(String mediaUrl) {
        Uri uri = Uri.parse(mediaUrl);
        return uri.getScheme() == null ? Uri.fromFile(new File(mediaUrl)) : uri;
    }

    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).isVideo() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every page is wrapped in a full-size dismiss layout whose drags the pager hears.
            MediaDismissLayout dismissLayout = new MediaDismissLayout(MediaPagerActivity.this);
            dismissLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dismissLayout.setDismissListener(MediaPagerActivity.this);
            View content = viewType == 1 ? new PlayerView(parent.getContext()) : new PhotoView(parent.getContext());
            content.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dismissLayout.addView(content);
            return new RecyclerView.ViewHolder(dismissLayout) { };
        }

        /** The page's media view inside its dismiss layout. */
        View contentOf(RecyclerView.ViewHolder holder) {
            return ((MediaDismissLayout) holder.itemView).getChildAt(0);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A recycled page comes back from where an earlier drag left it.
            ((MediaDismissLayout) holder.itemView).resetState();
            View content = contentOf(holder);
            boundPages.put(items.get(position).messageId, content);
            if (content instanceof PlayerView) {
                content.setOnLongClickListener(v -> {
                    onPageLongClick(holder.getBindingAdapterPosition(), v);
                    return true;
                });
                if (position == binding.viewPager.getCurrentItem()) playPage(position);
                return;
            }
            PhotoView photoView = (PhotoView) content;
            Media media = items.get(position);
            photoView.setOnLongClickListener(v -> {
                onPageLongClick(holder.getBindingAdapterPosition(), v);
                return true;
            });
            // Videos show no frame here; only images are decoded into the page.
            photoView.setZoomable(!media.isVideo());
            if (media.mediaUrl != null && !media.isVideo()) {
                Glide.with(photoView).load(uriOf(media.mediaUrl)).into(photoView);
            } else {
                Glide.with(photoView).clear(photoView);
                photoView.setImageDrawable(null);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            View content = contentOf(holder);
            boundPages.values().remove(content);
            if (content instanceof PlayerView) ((PlayerView) content).setPlayer(null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
