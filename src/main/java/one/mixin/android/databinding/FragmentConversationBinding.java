/*
 * Binds the conversation tree to typed fields: the title view id_7f0a0042, the pin message layout
 * id_7f0a0641, the recycler view and the chat control. bind checks the four in that order and
 * throws on the first one missing. The root is kept as a plain View, so any root type is accepted.
 */
package one.mixin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.widget.ChatControlView;
import one.mixin.android.widget.PinMessageLayout;
import one.mixin.android.widget.TitleView;

/** Holds the views of the fragment_conversation layout: the title bar (0x7f0a0042), the pin bar (0x7f0a0641), the message list and the input bar. */
public final class FragmentConversationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TitleView actionBar;

    @NonNull
    public final PinMessageLayout pinMessageLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ChatControlView chatControl;

    private FragmentConversationBinding(@NonNull View rootView, @NonNull TitleView actionBar, @NonNull PinMessageLayout pinMessageLayout,
            @NonNull RecyclerView recyclerView, @NonNull ChatControlView chatControl) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.pinMessageLayout = pinMessageLayout;
        this.recyclerView = recyclerView;
        this.chatControl = chatControl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationBinding bind(@NonNull View rootView) {
        // The title view is checked on its own and fails at once. The other three share the nested
        // checks and the single throw at the end.
        int id = R.id.id_7f0a0042;
        TitleView actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reusing id keeps it pointing at the view being looked up, so the final exception names
        // whichever of the last three was missing.
        id = R.id.id_7f0a0641;
        PinMessageLayout pinMessageLayout = ViewBindings.findChildViewById(rootView, id);
        if (pinMessageLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.chat_control;
                ChatControlView chatControl = ViewBindings.findChildViewById(rootView, id);
                if (chatControl != null) {
                    // No cast of rootView is needed, because the field and the constructor take a
                    // plain View.
                    return new FragmentConversationBinding(rootView, actionBar, pinMessageLayout, recyclerView, chatControl);
                }
            }
        }
        // This is reached only when the pin message layout, recycler view or chat control lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
