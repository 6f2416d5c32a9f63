/*
 * Binds a chat search result row. The constructor picks a kind, and bind sends each message to one
 * of two bind methods by that kind. Each method sets the avatar, name and subtitle, highlights the
 * query in the name and subtitle, and attaches a click listener with the callback and message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.NameTextView;

public final class ChatItemViewHolder extends BaseViewHolder {

    public final byte kind;

    public final ItemBinding binding;

    /**
     * This constructor sets kind to 1, so bind goes through bind_1.
     */
    public ChatItemViewHolder(ChatItemBinding binding) {
        super(Objects.requireNonNull(binding.root));
        kind = 1;
        this.binding = binding;
    }

    /**
     * This constructor sets kind to 0 whatever byte is passed, so bind goes through bind_0.
     */
    public ChatItemViewHolder(ChatItemBinding binding, byte kind) {
        super(Objects.requireNonNull(binding.root));
        this.kind = 0;
        this.binding = binding;
    }

    @Override
    public final void bind(MessageItem message, String query, Function1 callback) {
        // Any kind other than 0 takes the default branch to bind_1.
        switch (kind) {
            case 0:
                bind_0(message, query, callback);
                return;
            default:
                bind_1(message, query, callback);
        }
    }

    private void bind_0(MessageItem message, String query, Function1 callback) {
        // The field is typed as ItemBinding, and both constructors store a ChatItemBinding, so
        // this cast holds.
        ChatItemBinding binding0 = (ChatItemBinding) this.binding;
        binding0.avatarView.setInfo(message.getAvatarName(), message.getAvatarUrl(), message.getAvatarKey());
        NameTextView nameTextView = binding0.nameView;
        nameTextView.setName(message);
        TextView textView = binding0.subtitleView;
        textView.setText(message.getSubtitle());
        // Highlighting runs after setText, so it works on the subtitle just assigned.
        nameTextView.highlight(query);
        TextHighlighter.highlight(textView, query);
        binding0.itemLayout.setOnClickListener(new ClickListener(callback, message, (byte) 0));
    }

    private void bind_1(MessageItem message, String query, Function1 callback) {
        ChatItemBinding chatItemBinding = (ChatItemBinding) this.binding;
        chatItemBinding.avatarView.setInfo(message.getAvatarName(), message.getAvatarUrl(), message.getAvatarKey());
        NameTextView nameTextView = chatItemBinding.nameView;
        nameTextView.setName(message);
        TextView textView = chatItemBinding.subtitleView;
        textView.setText(message.getSubtitle());
        nameTextView.highlight(query);
        TextHighlighter.highlight(textView, query);
        View view = chatItemBinding.itemLayout;
        // The byte tag passed to the listener (1 here, 0 in bind_0) is the only difference between
        // the two bind paths.
        view.setOnClickListener(new ClickListener(callback, message, (byte) 1));
    }

}
