/*
 * Supplies one of two theme color attributes for a ConversationCheckView when invoked. Kind 0
 * selects the first attribute and any other kind selects the second. The color is resolved from
 * the view's context on every call rather than cached, so it follows whatever context the view
 * holds at that moment.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import one.mixin.android.widget.ConversationCheckView;

public final class ConversationColorProvider implements Function0 {
    public final byte kind;
    public final ConversationCheckView view;

    public ConversationColorProvider(ConversationCheckView conversationCheckView, byte b) {
        this.kind = b;
        this.view = conversationCheckView;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ConversationCheckView conversationCheckView = this.view;

        switch (b) {
            case 0:
                int i = ConversationCheckView.CHECK_VIEW_MARKER;
                Context context = conversationCheckView.getContext();
                // getClass() makes a null context fail here with NullPointerException before the
                // attribute lookup.
                context.getClass();
                return ContextUtil.getColorAttr(context, 2130968774);
            default:
                int i2 = ConversationCheckView.CHECK_VIEW_MARKER;
                Context context2 = conversationCheckView.getContext();
                context2.getClass();
                return ContextUtil.getColorAttr(context2, 2130968757);
        }
    }
}
