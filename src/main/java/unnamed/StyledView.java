/*
 * Contract for a view that keeps callbacks, content, a state and background and leading-icon
 * drawables, and that also gets Glide lifecycle events through LifecycleListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface StyledView extends com.bumptech.glide.manager.LifecycleListener {
    void addCallback(ViewCallback callback);

    void setContent(Object content);

    ViewState getState();

    void setState(ViewState state);

    void setBackground(Drawable background);

    void setBackgroundDrawable(Drawable backgroundDrawable);

    /**
     * Counterpart of addCallback.
     */
    void removeCallback(ViewCallback callback);

    void setLeadingIcon(Drawable leadingIcon);
}
