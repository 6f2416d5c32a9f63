/*
 * Deferred action for a conversation screen. When invoked, it acts on one Item through the
 * ConversationFragment and then dismisses the bottom sheet dialog held in the CacheEntry. actionId
 * picks the action: ids 0, 1 and 2 call handleItem. Every other id passes the item and the
 * fragment's U0() result to UiFragment3.showItem.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationDismissAction implements Function0 {
    public final byte actionId;
    public final ConversationFragment fragment;
    public final Item item;
    /**
     * Holds the dialog indirectly. Its value is read at invoke time and may be null, in which case
     * nothing is dismissed.
     */
    public final CacheEntry dialogRef;

    public ConversationDismissAction(ConversationFragment conversationFragment, Item item, CacheEntry cacheEntry, byte b) {
        this.actionId = b;
        this.fragment = conversationFragment;
        this.item = item;
        this.dialogRef = cacheEntry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.actionId;
        CacheEntry cacheEntry = this.dialogRef;
        Item item = this.item;
        ConversationFragment conversationFragment = this.fragment;
        // Each branch dismisses the dialog only after the item is handled. Each returns
        // Unit.INSTANCE, because Function0 must return an Object.
        switch (b) {
            case 0:
                CommonHelper commonHelper = ConversationFragment.Companion;
                conversationFragment.handleItem(item);
                mz1 bottomSheetDialog = (mz1) cacheEntry.value;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                return Unit.INSTANCE;
            case 1:
                CommonHelper commonHelper2 = ConversationFragment.Companion;
                conversationFragment.handleItem(item);
                mz1 bottomSheetDialog2 = (mz1) cacheEntry.value;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                }
                return Unit.INSTANCE;
            case 2:
                CommonHelper commonHelper3 = ConversationFragment.Companion;
                conversationFragment.handleItem(item);
                mz1 bottomSheetDialog3 = (mz1) cacheEntry.value;
                if (bottomSheetDialog3 != null) {
                    bottomSheetDialog3.dismiss();
                }
                return Unit.INSTANCE;
            default:
                CommonHelper commonHelper4 = ConversationFragment.Companion;
                // Any id other than 0, 1 or 2 lands here, for example 3 or a negative byte.
                UiFragment3.showItem(conversationFragment.U0(), item);
                mz1 bottomSheetDialog4 = (mz1) cacheEntry.value;
                if (bottomSheetDialog4 != null) {
                    bottomSheetDialog4.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
