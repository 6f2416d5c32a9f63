/*
 * Picks the scroll callback once, at construction: API 35 or newer wraps the given view, while
 * older releases get a ConversationKey tagged 10.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollDelegateFactory {
    public final ScrollCallback callback;

    public NestedScrollDelegateFactory(NestedScrollView nestedScrollView) {
        this.callback = Build.VERSION.SDK_INT >= 35 ? new Api35ScrollCallback(nestedScrollView) : new ConversationKey((byte) 10);
    }
}
