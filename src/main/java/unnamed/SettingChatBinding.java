/*
 * Holds the chat settings page's views as final fields set once in the constructor. It hands back
 * the layout root as ViewBinding's root, typed as BackgroundConstraintLayout.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.BackgroundConstraintLayout;
import one.mixin.android.widget.TitleView;

/** Binding of the chat settings page (fragment_setting_chat), as SettingChatBinder builds it. */
public final class SettingChatBinding implements ViewBinding {
    public final RecyclerView stickerSuggestionList;
    public final RecyclerView stickerList;
    public final BackgroundConstraintLayout rootView;
    public final TitleView titleView;

    public SettingChatBinding(RecyclerView stickerSuggestionList, RecyclerView stickerList, BackgroundConstraintLayout rootView, TitleView titleView) {
        this.stickerSuggestionList = stickerSuggestionList;
        this.stickerList = stickerList;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    /**
     * Narrows ViewBinding's View return type to the layout's own root class, so callers need no
     * cast to use it.
     */
    @Override
    public BackgroundConstraintLayout getRoot() {
        return this.rootView;
    }
}
