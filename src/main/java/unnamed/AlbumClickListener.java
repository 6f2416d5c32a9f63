/*
 * Handles clicks for two buttons of a sticker album fragment; the kind byte passed at construction
 * picks the action. Kind 0 runs the back handler of the fragment's holder. Any other kind shows a
 * new StickerAlbumManagementFragment through ActivityNavigator under the tag
 * "StickerAlbumManagementFragment".
 */
package unnamed;

import android.view.View;

public final class AlbumClickListener implements View.OnClickListener {
    public final byte kind;
    public final StickerAlbumFragment owner;

    public AlbumClickListener(StickerAlbumFragment fragment, byte b) {
        this.kind = b;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StickerAlbumFragmentCompanion companion = StickerAlbumFragment.Companion;
                StickerAlbumFragment fragment = this.owner;
                FragmentActivityHolder holder = fragment.E();
                // E() and its back handler may each be null, and either case ends the click
                // without doing anything.
                if (holder != null) {
                    ActionHandler3 action = holder.getBackHandler();
                    if (action != null) {
                        action.handle();
                        return;
                    }
                    return;
                }
                return;
            default:
                StickerAlbumFragmentCompanion companion2 = StickerAlbumFragment.Companion;
                androidx.fragment.app.Fragment fragment2 = this.owner;
                StickerAlbumManagementFragment.Companion.getClass();
                ActivityNavigator.showFragment(fragment2, new StickerAlbumManagementFragment(), "StickerAlbumManagementFragment");
                return;
        }
    }
}
