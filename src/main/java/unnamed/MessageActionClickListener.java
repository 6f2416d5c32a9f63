/*
 * Handles a click on a text action in a bottom sheet over a conversation; the mode is fixed by
 * which constructor was used. Mode 0 shares the text through MessageSharer. Mode 1 copies it to
 * the clipboard as plain text and shows a long toast. Both modes dismiss the dialog afterwards.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.conversation.ConversationFragment;

public final class MessageActionClickListener implements View.OnClickListener {
    public final byte mode;
    public final String text;
    public final ConversationFragment conversationFragment;
    public final BottomSheetDialog dialog;

    /**
     * The two constructors take the same types in different orders; text before the fragment
     * selects sharing, and the fragment before the text selects copying.
     */
    public MessageActionClickListener(String text, ConversationFragment conversationFragment, BottomSheetDialog dialog) {
        this.mode = 0;
        this.text = text;
        this.conversationFragment = conversationFragment;
        this.dialog = dialog;
    }

    public MessageActionClickListener(ConversationFragment conversationFragment, String text, BottomSheetDialog dialog) {
        this.mode = 1;
        this.conversationFragment = conversationFragment;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Context context = this.conversationFragment.U0();
                String s = this.conversationFragment.G1();
                androidx.fragment.app.b0 manager = this.conversationFragment.N();
                ConversationListener scope = LifecycleScopes.getScope(this.conversationFragment.z());
                MessageSharer.share(this.text, context, s, manager, scope, null, null, 112);
                // The dialog is dismissed after the share call returns.
                this.dialog.dismiss();
                break;
            }
            default: {
                // The clip has a null label, so only the text itself is stored.
                ActivityNavigator.getClipboardManager(this.conversationFragment.U0()).setPrimaryClip(ClipData.newPlainText(null, this.text));
                ToastDuration duration = ToastDuration.Long;
                Context appContext = AppContext.appContext;
                String message = StringResolver2.getString(AppContextProvider.getContext(), 2132018807);
                // Below API 30, the toast is built directly and its message TextView is found and
                // given a new gravity before it is shown; from API 30 on, a helper shows it
                // instead.
                if(Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(duration, AppContextProvider.getContext(), message);
                }
                else {
                    Toast toast = Toast.makeText(AppContextProvider.getContext(), message, duration.getValue());
                    ((TextView)BuilderFinisher.findToastView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                this.dialog.dismiss();
            }
        }
    }
}
