/*
 * Dialog click listener whose behaviour is chosen by the id given at construction. The pressed
 * button (`which`) is never consulted, so every button wired to one instance acts the same. Every
 * branch except one dismisses the dialog, and no branch inspects the dialog in any other way.
 */
package unnamed;

import android.content.DialogInterface;

import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity;

public final class ButtonClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Branch selector: values 0 to 28 each have their own case, and anything else, including
     * negative bytes, falls to the default branch.
     */
    public final byte id;

    public ButtonClickListener2(byte id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only id decides the outcome; adding behaviour for one dialog means changing its own
        // case, since many cases look identical.
        switch (id) {
            case 0:
                {
                    MenuFragmentCompanion companion = MenuFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    FragmentCompanion companion = PanelFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    BottomSheetCompanion companion = BottomSheetFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            // Returns without calling dismiss, unlike every other branch, so this click leaves the
            // dialog open.
            case 3:
                {
                    BottomSheetCompanion companion = BottomSheetFragment.Companion;
                    return;
                }
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                {
                    DialogFragmentCompanion companion = GroupFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 7:
                {
                    int requestCode = ChatHistoryActivity.REQUEST_CODE;
                    dialog.dismiss();
                    return;
                }
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 14:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 15:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 16:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 17:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 18:
                {
                    FragmentCompanion companion = ConversationFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 22:
                {
                    DialogFragmentCompanion companion = DetailFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 23:
                dialog.dismiss();
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26:
                {
                    ConfirmCompanion companion = ConfirmFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 27:
                dialog.dismiss();
                return;
            case 28:
                dialog.dismiss();
                return;
            // Covers every id above 28 and every negative id, and dismisses like the others.
            default:
                {
                    FragmentCompanion companion = ItemsFragment.Companion;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
