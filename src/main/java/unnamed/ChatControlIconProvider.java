/*
 * A zero-argument function whose variant byte decides what invoke returns. Variants 0 to 3 each
 * load one fixed drawable, resolved with the control view's resources and the theme of its
 * context, and hand a null result to Logger3.fail. Variant 4 and any other value return a new
 * DeferredClickAction for the same view, with the codes 2 and 3.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.widget.ChatControlView;

public final class ChatControlIconProvider implements Function0 {

    /**
     * Chooses the branch of invoke. Values 0 to 3 load an icon, 4 gives code 2, and every other
     * value, negative bytes included, gives code 3.
     */
    public final byte variant;
    public final ChatControlView controlView;

    /**
     * The arguments come view first, then variant, which is the opposite of the field order.
     */
    public ChatControlIconProvider(ChatControlView chatControlView, byte b) {
        this.variant = b;
        this.controlView = chatControlView;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                int i = ChatControlView.companionState;
                // The resources and the theme both come from the control view, so the drawable
                // follows that view's current context theme.
                Resources resources = this.controlView.getResources();
                Resources.Theme theme = this.controlView.getContext().getTheme();
                ThreadLocal cache = ResourceLookup.threadValues;
                Drawable drawable = resources.getDrawable(R.drawable.ic_statusbar_forward, theme);
                // A null drawable reaches Logger3.fail with a fixed message. What happens after
                // that depends on that method, and the branch then returns the value it holds.
                if (drawable == null) {
                    Logger3.fail("Required value was null.");
                }
                return drawable;
            }
            case 1: {
                int i = ChatControlView.companionState;
                Resources resources = this.controlView.getResources();
                Resources.Theme theme = this.controlView.getContext().getTheme();
                ThreadLocal cache = ResourceLookup.threadValues;
                Drawable drawable = resources.getDrawable(R.drawable.ic_message_top, theme);
                if (drawable == null) {
                    Logger3.fail("Required value was null.");
                }
                return drawable;
            }
            case 2: {
                int i = ChatControlView.companionState;
                Resources resources = this.controlView.getResources();
                Resources.Theme theme = this.controlView.getContext().getTheme();
                ThreadLocal cache = ResourceLookup.threadValues;
                Drawable drawable = resources.getDrawable(R.drawable.ic_statusbar_copy, theme);
                if (drawable == null) {
                    Logger3.fail("Required value was null.");
                }
                return drawable;
            }
            case 3: {
                int i = ChatControlView.companionState;
                Resources resources = this.controlView.getResources();
                Resources.Theme theme = this.controlView.getContext().getTheme();
                ThreadLocal cache = ResourceLookup.threadValues;
                Drawable drawable = resources.getDrawable(R.drawable.ic_message_detail, theme);
                if (drawable == null) {
                    Logger3.fail("Required value was null.");
                }
                return drawable;
            }
            case 4: {
                int i = ChatControlView.companionState;
                // Unlike cases 0 to 3, this case returns an action object rather than a drawable,
                // and the code it passes is 2, not 4.
                return new DeferredClickAction(this.controlView, (byte) 2);
            }
            default: {
                int i = ChatControlView.companionState;
                // Any variant outside 0 to 4 ends up here, so a mistyped variant quietly yields
                // this code-3 action.
                return new DeferredClickAction(this.controlView, (byte) 3);
            }
        }
    }
}
