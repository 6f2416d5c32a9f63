/*
 * Holds a SearchController and a byte type given at construction. resetEndIconState acts only when
 * type is 0: it drops the controller's endIconCallback, removes the end icon button's long-click
 * listener, and passes null to TextInputIconHelper.setIconClickable. Every other type leaves the
 * state untouched.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleEndIconDelegate extends AlphaAnimationHolder {
    public final byte type;

    public PasswordToggleEndIconDelegate(SearchController searchController, byte type) {
        super(searchController);
        this.type = type;
    }

    @Override
    public final void resetEndIconState() {
        switch (this.type) {
            case 0:
                SearchController searchController = this.controller;
                // The callback is cleared before the button's listeners, so nothing stored on the
                // controller points at the old callback afterwards.
                searchController.endIconCallback = null;
                CheckableImageButton checkableImageButton = searchController.endIconButton;
                checkableImageButton.setOnLongClickListener(null);
                TextInputIconHelper.setIconClickable(checkableImageButton, null);
                break;
        }
    }
}
