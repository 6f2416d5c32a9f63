/*
 * Plain mutable holder with public fields and no behaviour: initial size, a state byte and
 * duration, the content and anchor views with their helpers, several flags and a saved Bundle, all
 * starting as zero, false or null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int initialWidth;
    public int initialHeight;
    public byte state;
    public int duration;
    public PopupState popupState;
    public View contentView;
    public View anchorView;
    public AnchorHelper anchorHelper;
    public ListController listController;
    public ViewCallback viewCallback;
    public boolean isLocked;
    public boolean isDismissing;
    public boolean isAnimating;
    public boolean isShown;
    public boolean isFocusable;
    public Bundle savedState;

}
