/*
 * A no-argument callback whose type byte chooses what to do with the value held in a CacheEntry.
 * Codes 0 and 1 dismiss a HistoryDialog, code 2 quietly closes a Closeable, and any other code
 * runs a stored Function0. The value is read when invoke runs, not at construction, so the entry
 * can be filled in later. Every path returns Unit.
 */
package unnamed;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity;

public final class CallbackAction implements Function0 {
    public final byte type;
    public final CacheEntry state;

    public CallbackAction(CacheEntry state, byte b) {
        this.type = b;

        this.state = state;
    }

    @Override
    public final Object invoke(){
        int code;
        Closeable closeable;
        byte b = this.type;
        CacheEntry state = this.state;

        switch (b) {
            case 0:
                code = ChatHistoryActivity.REQUEST_CODE;

                HistoryDialog bottomSheetDialog = (HistoryDialog) state.value;
                // A null value means there is no dialog, so dismissal is skipped.
                if(bottomSheetDialog != null){
                    bottomSheetDialog.dismiss();
                }
                break;
            case 1:
                ConversationCompanion companion = ConversationFragment.Companion;

                bottomSheetDialog = (HistoryDialog) state.value;
                if(bottomSheetDialog != null){
                    bottomSheetDialog.dismiss();
                }
                break;
            case 2:
                closeable = (Closeable) state.value;
                SensitiveHeaders.closeQuietly(closeable);
                break;
            default:
                // This path casts and calls without a null check, so the entry must hold a
                // Function0 by this point.
                Function0 function = (Function0) state.value;
                function.invoke();
                break;
        }

        return Unit.INSTANCE;
    }
}
