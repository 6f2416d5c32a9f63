/*
 * Opens a StickerAlbumFragment from a ConversationFragment, but only when fragment.N().H finds
 * nothing under the StickerAlbumFragment tag.
 */
package unnamed;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class StickerAlbumOpener implements StickerAlbumAction {
    public final ConversationFragment fragment;

    public StickerAlbumOpener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void openStickerAlbum() {
        CommonHelper commonHelper = ConversationFragment.COMMON_HELPER;
        ConversationFragment conversationFragment = this.fragment;
        if (conversationFragment.N().H("StickerAlbumFragment") == null) {
            StickerAlbumFragment.CREATOR_CONFIG.getClass();
            StickerAlbumFragment stickerAlbumFragment = new StickerAlbumFragment();
            androidx.fragment.app.v activity = conversationFragment.E();
            // When there is no activity the fragment is not added, though its viewModelFactory and
            // fragmentContext are still set below.
            if (activity != null) {
                ActivityUtils.addFragment(activity, stickerAlbumFragment, 2131363783, "StickerAlbumFragment");
            }
            // Both collaborators wrap the same conversationFragment that requested the album.
            stickerAlbumFragment.viewModelFactory = new ConversationFragmentHolder2(conversationFragment);
            stickerAlbumFragment.fragmentContext = new Clock3(conversationFragment);
        }
    }
}
