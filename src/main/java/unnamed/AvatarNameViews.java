/*
 * Holds the four views of one avatar-and-name layout: an avatar, two text views and a name view.
 * The constructor sets each as a final reference for direct field access.
 */
package unnamed;

import android.widget.TextView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class AvatarNameViews implements ViewBinding {
    public final AvatarView avatar;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final NameTextView nameView;

    public AvatarNameViews(AvatarView avatar, TextView primaryText, TextView secondaryText, NameTextView nameView) {
        this.avatar = avatar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.nameView = nameView;
    }
}
