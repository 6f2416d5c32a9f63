/*
 * Captures the arguments of ConversationItemViews.ConversationItem so that a composable call can
 * be passed around as a Function2. invoke takes the Composer as its first argument and uses the
 * second only in a cast and a null check. It then calls ConversationItem with the stored
 * arguments, a changed mask from TypeCaptureUtils.mixBits and the stored $marker, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final BottomBarSpec $bottomBar;
    public final Function1 $chatLeftClick;
    public final PositiveCount $conversationItem;
    public final EventKey $hasUnread;
    public final PaddingValues $isGroup;
    public final boolean $isMe;
    public final short $marker;
    public final MarketScope $pinVerifiedCircleConversationIds;
    public final Modifier $status;
    public final UnreadSpec $unread;
    public final ViewModelHolder $userItem;

    public DelegatingInvoker(PositiveCount conversationItem, Modifier status, ViewModelHolder userItem, PaddingValues isGroup, BottomBarSpec bottomBar, MarketScope pinVerifiedCircleConversationIds, EventKey hasUnread, boolean isMe, UnreadSpec unread, Function1 chatLeftClick, int i, int i2) {
        this.$conversationItem = conversationItem;
        this.$status = status;
        this.$userItem = userItem;
        this.$isGroup = isGroup;
        this.$bottomBar = bottomBar;
        this.$pinVerifiedCircleConversationIds = pinVerifiedCircleConversationIds;
        this.$hasUnread = hasUnread;
        this.$isMe = isMe;
        this.$unread = unread;
        this.$chatLeftClick = chatLeftClick;
        // Only i2 is kept, narrowed to short, so values outside the short range wrap; for example,
        // 65537 is stored as 1.
        this.$marker = (short) i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The mask always comes from the same constant, never from the Integer passed to invoke.
        int changed = TypeCaptureUtils.mixBits(1769521);
        ConversationItemViews.ConversationItem(this.$conversationItem, this.$status, this.$userItem, this.$isGroup, this.$bottomBar, this.$pinVerifiedCircleConversationIds, this.$hasUnread, this.$isMe, this.$unread, this.$chatLeftClick, composer, changed, this.$marker);
        return Unit.INSTANCE;
    }
}
