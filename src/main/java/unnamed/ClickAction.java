/*
 * Click listener for a conversation-selection screen whose action is chosen by $callback. Value 0
 * only makes the S0().o().d() call. Value 1 hands the selection to the fragment's TransferCallback
 * and then makes the same call. Value 2 toggles select-all on the adapter and notifies its
 * listeners. Any other value opens an AppListDialogFragment listing the selected conversations.
 * The adapter's selected id set and its allSelected flag are the shared state these branches read
 * and change.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.transfer.ConversationSelectFragment;

public final class ClickAction implements View.OnClickListener {
    public final byte $callback;
    public final ConversationSelectFragment fragment;

    public ClickAction(ConversationSelectFragment fragment, byte callback) {
        this.$callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.$callback;
        CompactSet uuList = null;
        ConversationSelectFragment fragment = this.fragment;
        switch (b) {
            case 0:
                ConversationSelectFragment.Companion companion = ConversationSelectFragment.Companion;
                fragment.S0().o().d();
                break;
            case 1:
                // Without a callback nothing is reported, but the S0().o().d() call below still
                // runs.
                TransferCallback callback = fragment.callback;
                if (callback != null) {
                    // Nothing is passed when everything is selected.
                    if (!fragment.getSelectAdapter().allSelected) {
                        uuList = fragment.getSelectAdapter().selected;
                    }
                    callback.invoke(uuList);
                }

                fragment.S0().o().d();
                break;
            case 2:
                ConversationSelectFragment.Companion companion2 = ConversationSelectFragment.Companion;
                ConversationSelectAdapter transferListState = fragment.getSelectAdapter();
                Function1 function1 = transferListState.onSelectionChanged;
                Function1 function12 = transferListState.onSelectAllChanged;
                CompactSet selectedSet = transferListState.selected;
                // When everything is selected, the set is emptied; otherwise every loaded
                // conversation id is added. In both cases the listeners get the new flag and size
                // before t() is called.
                if (transferListState.allSelected) {
                    selectedSet.clear();
                    transferListState.allSelected = false;
                    function12.invoke(Boolean.FALSE);
                    function1.invoke(selectedSet.size);
                    transferListState.t();
                } else {
                    Iterable dataList = transferListState.conversations;
                    // With no conversations loaded nothing is added, yet allSelected still becomes
                    // true.
                    if (dataList != null) {
                        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(dataList, 10));
                        for (Conversation conversation : (Iterable<Conversation>) dataList) {
                            arrayList.add(conversation.getId());
                        }
                        selectedSet.addAll(arrayList);
                    }
                    transferListState.allSelected = true;
                    function12.invoke(Boolean.TRUE);
                    function1.invoke(selectedSet.size);
                    transferListState.t();
                }

                break;
            default:
                ConversationSelectFragment.Companion companion3 = ConversationSelectFragment.Companion;
                ConversationSelectAdapter adapter = fragment.getSelectAdapter();
                Iterable iterable = adapter.conversations;
                ArrayList arrayList2;
                if (iterable != null) {
                    arrayList2 = new ArrayList();
                    for (Object obj : iterable) {
                        // Keeps, in list order, the conversations whose id is in the selected set.
                        if (adapter.selected.contains(((Conversation) obj).getId())) {
                            arrayList2.add(obj);
                        }
                    }
                } else {
                    arrayList2 = null;
                }

                // A null conversation list means no dialog is shown.
                if (arrayList2 != null) {
                    // D1() is called on any previously stored dialog; an IllegalStateException
                    // from it is swallowed, so a new dialog is still created.
                    try {
                        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment =
                                AppListDialogFragment.current;
                        if (baseBottomSheetDialogFragment != null) {
                            baseBottomSheetDialogFragment.D1();
                        }
                    } catch (IllegalStateException e) {
                    }

                    AppListDialogFragment.current = null;
                    AppListDialogFragment appListDialogFragment = new AppListDialogFragment();
                    Bundle bundle = new Bundle();
                    // The selection is copied into a fresh list before it is put in the bundle
                    // under args_conversations.
                    ArrayList arrayList4 = new ArrayList();
                    arrayList4.addAll(arrayList2);
                    Unit unit = Unit.INSTANCE;
                    bundle.putParcelableArrayList("args_conversations", arrayList4);
                    appListDialogFragment.X0(bundle);
                    // current is set to the new dialog so the next click can reach it before
                    // opening another.
                    AppListDialogFragment.current = appListDialogFragment;
                    // Results from the dialog go to a LambdaDispatcher of type 26 bound to this
                    // fragment.
                    appListDialogFragment.callback = new LambdaDispatcher((byte) 26, fragment);
                    appListDialogFragment.w1(fragment.N(), "ShowConversationFragment");
                }

                break;
        }
    }
}
