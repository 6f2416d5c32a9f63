package one.mixin.android.ui.conversation;

import androidx.core.app.NotificationManagerCompat;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import one.mixin.android.R;
import one.mixin.android.databinding.FragmentConversationBinding;
import unnamed.AppState;
import unnamed.AttachmentItem;
import unnamed.ConversationFactory;
import unnamed.ConversationFragmentCompanion;
import unnamed.FragmentComponentHolder;
import unnamed.LoadConversationMessagesKt;
import one.mixin.android.vo.Message;
import unnamed.MessageAdapter2;
import unnamed.MessageContent;
import unnamed.PinMessageUpdater;
import unnamed.Session;

/**
 * The chat screen of one conversation, shown by ConversationActivity in its container. Its
 * arguments name the conversation ("conversation_id") and/or the other user ("recipient_id") the
 * way ConversationFragmentCompanion.newInstance receives them from the activity's intent. It lists
 * the conversation's messages and sends what is typed in the input bar through its view model;
 * the list is read again once a message is stored; its gallery button picks an image or video to send
 * ({@link #pickMedia}). The text left in the input bar is the conversation's draft
 * (ConfigurableSource.updateDraft, as the chat is left), put back when it is opened again. Its title bar (ConversationTitleBar) names the
 * group or the other user and opens the members page / user sheet, the search and the voice call. A tap on a
 * received attachment not yet downloaded downloads it (AttachmentDownloadJob), on the account's own
 * whose sending stopped sends it again. A long press selects a message (or drops it from
 * the selection) and shows the message actions (MessageActionCallback); its pin bar shows the last
 * pinned message (PinMessageUpdater), whose button scrolls to it. Its view model comes from Hilt's default factory
 * (the fragment component of ConversationActivity's).
 */
public class ConversationFragment extends Fragment implements GeneratedComponentManager<Object> {

    public static final String CONVERSATION_ID = "conversation_id";
    public static final String RECIPIENT_ID = "recipient_id";
    public static final String RECIPIENT = "recipient";
    public static final String KEY_WORD = "key_word";
    public static final String INITIAL_POSITION_MESSAGE_ID = "initial_position_message_id";
    public static final String INITIAL_UNREAD_COUNT = "initial_unread_count";
    private static final String LIST_READ = "list_read";
    private static final String LIST_AT_END = "list_at_end";
    private static final String SELECTED = "selected";

    /** The compiled form of the companion object; callers read it before they use the class. */
    public static final ConversationFragmentCompanion Companion = new ConversationFragmentCompanion();

    private FragmentConversationBinding binding;
    private ConversationViewModel chatViewModel;
    private MessageAdapter2 messageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private FragmentComponentHolder componentManager;
    private ActionMode actionMode;
    private kotlinx.coroutines.Job loadJob;
    private kotlinx.coroutines.Job pinJob;
    private boolean restored;
    /** The ids of the messages selected when the screen was recreated (rotated), selected again by its first read. */
    @Nullable
    private java.util.ArrayList<String> restoredSelection;

    /**
     * The media picker (images and videos), as the tree's input-bar listener ChatControlClickListener
     * launches it; a picked item is sent as an attachment.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) sendAttachment(uri);
            });

    public ConversationFragment() {
        super(R.layout.fragment_conversation);
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentHolder(this);
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentConversationBinding.bind(view);
        // A list saved at its end goes to its end again, as a new screen's does (the saved place would keep its top, at another height too).
        restored = savedInstanceState != null && savedInstanceState.getBoolean(LIST_READ) && !savedInstanceState.getBoolean(LIST_AT_END);
        restoredSelection = savedInstanceState == null ? null : savedInstanceState.getStringArrayList(SELECTED);
        chatViewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        messageAdapter = new MessageAdapter2();
        // A recreated list gets its saved place back once its messages are read, not while it is still empty.
        messageAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        linearLayoutManager = new LinearLayoutManager(requireContext()) {
            private int laidOutHeight;

            /** A list made shorter (the keyboard opening) while its last message was in view keeps it in view. */
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                View last = state.isPreLayout() ? null : findViewByPosition(getItemCount() - 1);
                if (last != null && getHeight() < laidOutHeight && getDecoratedBottom(last) <= laidOutHeight) {
                    scrollToPosition(getItemCount() - 1);
                }
                super.onLayoutChildren(recycler, state);
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                laidOutHeight = getHeight();
            }
        };
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(messageAdapter);
        binding.chatControl.setCallback(this::sendText);
        binding.chatControl.chatImgIv.setOnClickListener(v -> {
            if (canPickMedia()) {
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build());
            }
        });
        messageAdapter.setOnDownload(message -> {
            chatViewModel.downloadAttachment(message);
            return Unit.INSTANCE;
        });
        messageAdapter.setOnUpload(message -> {
            chatViewModel.retryAttachmentMessage(message, getRecipientId());
            return Unit.INSTANCE;
        });
        messageAdapter.setOnItemLongClick(message -> {
            toggleSelection(message);
            return Unit.INSTANCE;
        });
        ConversationTitleBarKt.bindTitleBar(this, binding.actionBar);
        // The draft left in the input bar when the chat was last left is put back (a recreated
        // screen's field keeps its own text).
        String draftConversationId = getConversationId();
        if (savedInstanceState == null && draftConversationId != null) {
            chatViewModel.draft(draftConversationId).observe(getViewLifecycleOwner(), draft -> {
                if (draft != null && binding.chatControl.chatEt.length() == 0) {
                    binding.chatControl.chatEt.setText(draft);
                    binding.chatControl.chatEt.setSelection(draft.length());
                }
            });
        }
        // The messages are read when the screen starts (the change flow's first emission) and again
        // when one is stored while it is open (received, or its status changed); the received ones
        // are then marked read.
        // The pin bar shows the conversation's last pinned message (PinMessageUpdater), as pins change.
        String pinConversationId = getConversationId();
        if (pinConversationId != null) {
            chatViewModel.getConversationRepository().getPinMessageRepository().observeLastPinMessageId(pinConversationId).observe(getViewLifecycleOwner(), messageId -> {
                // A newer pin replaces an update still reading, so an older one can't land after it.
                if (pinJob != null) {
                    pinJob.cancel((java.util.concurrent.CancellationException) null);
                }
                pinJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new PinMessageUpdater(messageId, this).update(continuation));
            });
        }
        chatViewModel.getMessagesChanged().observe(getViewLifecycleOwner(), changed -> {
            loadMessages();
            String conversationId = getConversationId();
            if (conversationId != null) chatViewModel.markRead(conversationId);
        });
    }

    /**
     * The conversation on screen (AppState.currentConversationId): its received messages are not
     * notified, and its notification (id: the conversation id's hash, as BlazeMessageProcessor posts it) goes.
     */
    @Override
    public void onResume() {
        super.onResume();
        String conversationId = getConversationId();
        AppState.currentConversationId = conversationId;
        if (conversationId != null) NotificationManagerCompat.from(requireContext()).cancel(conversationId.hashCode());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.currentConversationId = null;
        // What is left typed in the input bar is kept as the conversation's draft.
        String conversationId = getConversationId();
        if (conversationId != null) {
            chatViewModel.saveDraft(conversationId, binding.chatControl.chatEt.getText().toString());
        }
    }

    /** Whether the list had been read: a state saved before that holds no place for the list to come back to. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(LIST_READ, messageAdapter != null && messageAdapter.getItemCount() > 0);
        outState.putBoolean(LIST_AT_END, binding != null && !binding.recyclerView.canScrollVertically(1));
        java.util.ArrayList<String> selected = new java.util.ArrayList<>();
        if (messageAdapter != null) {
            for (Message message : messageAdapter.getSelectedSet()) {
                selected.add(message.getId());
            }
        }
        outState.putStringArrayList(SELECTED, restoredSelection != null ? restoredSelection : selected);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Adds the message to the selection or drops it; the actions show while any is selected. */
    private void toggleSelection(Message message) {
        if (!messageAdapter.getSelectedSet().removeIf(m -> m.getId().equals(message.getId()))) {
            messageAdapter.getSelectedSet().add(message);
        }
        messageAdapter.notifyDataSetChanged();
        if (messageAdapter.getSelectedSet().isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
            }
        } else if (actionMode == null) {
            actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(new MessageActionCallback(this));
        } else {
            actionMode.invalidate();
        }
    }

    /** Selects again the messages selected when the screen was recreated (its first read, once the messages are listed). */
    public void selectRestored() {
        java.util.ArrayList<String> ids = restoredSelection;
        restoredSelection = null;
        if (ids == null) return;
        for (Message message : messageAdapter.getItems()) {
            if (ids.contains(message.getId())) {
                toggleSelection(message);
            }
        }
    }

    /** Ends the selection (the action mode closed). */
    void clearSelection() {
        actionMode = null;
        messageAdapter.getSelectedSet().clear();
        messageAdapter.notifyDataSetChanged();
    }

    /** Shows the pinned message (the pin bar's button): the list scrolls to it. */
    public void scrollToPinMessage(MessageContent item) {
        java.util.List<Message> items = messageAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getMessageId())) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    /** Reads the conversation's messages into the list (LoadConversationMessages). */
    private void loadMessages() {
        // A newer read replaces one still running, so an older list can't land after it.
        if (loadJob != null) {
            loadJob.cancel((java.util.concurrent.CancellationException) null);
        }
        loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> LoadConversationMessagesKt.loadConversationMessages(this, continuation));
    }

    /** Sends a typed text to this conversation; the list is read again once it is stored. */
    private void sendText(String text) {
        String conversationId = getConversationId();
        if (conversationId == null) {
            return;
        }
        View list = binding.recyclerView;
        chatViewModel.sendTextMessage(conversationId, getRecipientId(), text).invokeOnCompletion(error -> {
            if (error == null) {
                list.post(() -> {
                    if (binding != null) {
                        loadMessages();
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** Whether a picked file can be sent here: the screen has a conversation (an account is signed in). */
    public boolean canPickMedia() {
        return getConversationId() != null;
    }

    /** Sends a picked file (its mime type and name as its provider tells them); the list is read again once it is stored. */
    private void sendAttachment(Uri uri) {
        String conversationId = getConversationId();
        if (conversationId == null) {
            return;
        }
        String name = null;
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        // A provider that tells no name or type (a file's URI): its last segment and that name's extension's type.
        if (name == null) name = uri.getLastPathSegment();
        String mimeType = requireContext().getContentResolver().getType(uri);
        if (mimeType == null && name != null && name.lastIndexOf('.') >= 0) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT));
        }
        AttachmentItem attachment = new AttachmentItem(uri, mimeType, name);
        View list = binding.recyclerView;
        chatViewModel.sendAttachmentMessage(conversationId, getRecipientId(), attachment).invokeOnCompletion(error -> {
            if (error == null) {
                list.post(() -> {
                    if (binding != null) {
                        loadMessages();
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    public FragmentConversationBinding getBinding() {
        return binding;
    }

    public ConversationViewModel getChatViewModel() {
        return chatViewModel;
    }

    public MessageAdapter2 getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    /**
     * The conversation this screen shows. Opened with only the recipient, it is the one-to-one
     * conversation of the account and the recipient (kept in the arguments); null while no
     * account is signed in.
     */
    @Nullable
    public String getConversationId() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        String conversationId = args.getString(CONVERSATION_ID);
        String recipientId = args.getString(RECIPIENT_ID);
        String accountId = Session.getAccountId();
        if (conversationId == null && recipientId != null && accountId != null) {
            conversationId = ConversationFactory.INSTANCE.generateId(accountId, recipientId);
            args.putString(CONVERSATION_ID, conversationId);
        }
        return conversationId;
    }

    /** The message the screen was opened at (e.g. a search result), given once: later reads get null. */
    @Nullable
    public String takeInitialPositionMessageId() {
        Bundle args = getArguments();
        String messageId = args == null ? null : args.getString(INITIAL_POSITION_MESSAGE_ID);
        if (messageId != null) {
            args.remove(INITIAL_POSITION_MESSAGE_ID);
        }
        return messageId;
    }

    /** Whether the list comes back with its saved place (a screen recreated after its list was read); true for the first read only. */
    public boolean takeRestored() {
        boolean wasRestored = restored;
        restored = false;
        return wasRestored;
    }

    /** The other user of a one-to-one chat, or null for a group. */
    @Nullable
    public String getRecipientId() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(RECIPIENT_ID);
    }
}
