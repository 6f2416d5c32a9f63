/*
 * Supplies the lazily built values that AllTransactionsFragment needs, with the byte passed at
 * construction choosing which one each invoke() call returns. Cases 0 to 2 read the fragment's
 * arguments, and case 3 assembles the starting SnapshotFilter from the fragment's live data. Cases
 * 4 and 5 create filter sheets wired back to the fragment, and cases 6 and 8 open anchored popups
 * fed by adapters held in the fragment's live data. Case 7 and the default build the sort and type
 * adapters with their current selection. Every call builds a new object; nothing is cached in this
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.tip.wc.SortOrder;
import one.mixin.android.ui.wallet.AllTransactionsFragment;
import one.mixin.android.ui.wallet.AllTransactionsFragment.AmountListener;
import one.mixin.android.ui.wallet.AllTransactionsFragment.TypeListener;
import one.mixin.android.ui.wallet.SnapshotType;
import one.mixin.android.ui.wallet.UserFilterSheet;
import one.mixin.android.vo.UserItem;
import one.mixin.android.vo.safe.TokenItem;

public final class AllTransactionsProvider implements Function0 {
    /**
     * Selects the branch of invoke(); values 0 to 8 have their own cases and any other value falls
     * through to building the type adapter.
     */
    public final byte type;
    public final AllTransactionsFragment fragment;

    public AllTransactionsProvider(AllTransactionsFragment allTransactionsFragment, byte b) {
        this.type = b;
        this.fragment = allTransactionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List singleton;
        AddressInfo addressInfo;
        ListPopup listPopup;
        switch (this.type) {
            case 0:
                AllTransactionsFragment.Companion companion = AllTransactionsFragment.Companion;
                // Reads the user parcelable stored under args_user; requireArguments() throws if
                // the fragment was created without an arguments bundle.
                return (UserItem) BundleUtils.getParcelable(this.fragment.requireArguments(), "args_user", UserItem.class);
            case 1:
                AllTransactionsFragment.Companion companion2 = AllTransactionsFragment.Companion;
                return (TokenItem) BundleUtils.getParcelable(this.fragment.requireArguments(), "args_token", TokenItem.class);
            case 2:
                AllTransactionsFragment.Companion companion3 = AllTransactionsFragment.Companion;
                // A missing pending_type key reads as false.
                return Boolean.valueOf(this.fragment.requireArguments().getBoolean("pending_type", false));
            case 3:
                // The pending flag picks the snapshot type: true gives SnapshotType.pending, false
                // gives SnapshotType.all.
                SnapshotType snapshotType = ((Boolean) this.fragment.pendingLiveData.getValue()).booleanValue() ? SnapshotType.pending : SnapshotType.all;
                String string = this.fragment.requireArguments().getString("args_address_icon_url");
                Address address = (Address) BundleUtils.getParcelable(this.fragment.requireArguments(), "args_address", Address.class);
                // An AddressInfo is only made when an address was passed in; its icon URL comes
                // from args_address_icon_url and may be null.
                if (address != null) {
                    addressInfo = AddressUtils.create(address, string);
                } else {
                    addressInfo = null;
                }
                // The current user and the address info go into one list for the filter; if that
                // list comes back empty, null is passed in its place.
                ArrayList asList = ArrayUtils.asList(new Object[]{(UserItem) this.fragment.userLiveData.getValue(), addressInfo});
                ArrayList arrayList = asList.isEmpty() ? null : asList;
                TokenItem tokenItem = (TokenItem) this.fragment.tokenLiveData.getValue();
                // A current token is wrapped in a one-element collection; with no token that slot
                // is null, as are the filter's other unset slots.
                return new SnapshotFilter(null, snapshotType, tokenItem != null ? CollectionHelper.singleton(tokenItem) : null, arrayList, null, null, null, 113, null);
            case 4:
                AllTransactionsFragment.Companion companion5 = AllTransactionsFragment.Companion;
                // The type sheet keeps a reference to the fragment and reports choices through a
                // TypeListener bound to the same fragment.
                TypeFilterSheet typeFilterSheet = new TypeFilterSheet();
                typeFilterSheet.fragment = this.fragment;
                typeFilterSheet.listener = new TypeListener(this.fragment);
                return typeFilterSheet;
            case 5:
                AllTransactionsFragment.Companion companion6 = AllTransactionsFragment.Companion;
                // The sheet starts from the user currently held in userLiveData, and its results
                // go to an AmountListener on the fragment.
                UserFilterSheet userFilterSheet = UserFilterSheet.Companion.newInstance((UserItem) this.fragment.userLiveData.getValue(), 2);
                userFilterSheet.fragment = this.fragment;
                userFilterSheet.listener = new AmountListener(this.fragment);
                return userFilterSheet;
            case 6:
                AllTransactionsFragment.Companion companion7 = AllTransactionsFragment.Companion;
                // Builds the sort popup anchored to the toolbar's right image button, showing the
                // adapter from sortAdapterLiveData; item clicks go to a PopupClickListener created
                // with mode 1.
                listPopup = new ListPopup(this.fragment.requireContext());
                listPopup.anchorView = this.fragment.getBinding().toolbar.getRightIb();
                listPopup.setAdapter((SortAdapter) this.fragment.sortAdapterLiveData.getValue());
                PopupClickListener popupClickListener = new PopupClickListener(this.fragment, listPopup, (byte) 1);
                listPopup.onItemClickListener = popupClickListener;
                // Width is 250 dp converted to pixels for the current display density; the height
                // value -2 equals Android's WRAP_CONTENT constant.
                listPopup.width = ContextUtil.dp(this.fragment.requireContext(), 250.0f);
                listPopup.setHeight(-2);
                listPopup.show();
                listPopup.setBackground(this.fragment.requireContext().getDrawable(R.drawable.bg_window_popup));
                // 8388613 equals Android's Gravity.END; the popup then gets a 2 dp horizontal and
                // a 10 dp vertical offset.
                listPopup.gravity = 8388613;
                listPopup.horizontalOffset = ContextUtil.dp(this.fragment.requireContext(), 2.0f);
                listPopup.verticalOffset(ContextUtil.dp(this.fragment.requireContext(), 10.0f));
                return listPopup;
            case 7:
                AllTransactionsFragment.Companion companion8 = AllTransactionsFragment.Companion;
                // Sort options in display order: Recent, Oldest, Value, Amount, each paired with
                // an icon and a label resource.
                singleton = ListFactory.listOf((Object[]) new SortItem[]{new SortItem(SortOrder.Recent, R.drawable.ic_chat_up_down, R.string.sort_recent), new SortItem(SortOrder.Oldest, R.drawable.ic_chat_down_up, R.string.mixin_safe_sort_oldest), new SortItem(SortOrder.Value, R.drawable.ic_chat_sort_value, R.string.sort_value), new SortItem(SortOrder.Amount, R.drawable.ic_chat_sort_amount, R.string.mixin_safe_sort_amount)});
                SortAdapter sortAdapter = new SortAdapter(this.fragment.requireContext(), singleton);
                AllTransactionsFragment allTransactionsFragment = this.fragment;
                int selectedIndex;
                // The view model's current sort order is turned into the adapter's selected row
                // index.
                switch (allTransactionsFragment.getViewModel().sortOrder) {
                    case Recent:
                        selectedIndex = 0;
                        break;
                    case Oldest:
                        selectedIndex = 1;
                        break;
                    case Amount:
                        selectedIndex = 2;
                        break;
                    default:
                        selectedIndex = 3;
                        break;
                }
                sortAdapter.selectedIndex = selectedIndex;
                return sortAdapter;
            case 8:
                AllTransactionsFragment.Companion companion9 = AllTransactionsFragment.Companion;
                // The type popup anchors to typeAnchor, uses the adapter from typeAdapterLiveData
                // and routes clicks to a PopupClickListener in mode 0; unlike the sort popup it
                // also gets a dismiss listener.
                listPopup = new ListPopup(this.fragment.requireContext());
                listPopup.anchorView = this.fragment.getBinding().typeAnchor;
                listPopup.setAdapter((TypeAdapter) this.fragment.typeAdapterLiveData.getValue());
                PopupClickListener popupClickListener2 = new PopupClickListener(this.fragment, listPopup, (byte) 0);
                listPopup.onItemClickListener = popupClickListener2;
                listPopup.width = ContextUtil.dp(this.fragment.requireContext(), 250.0f);
                listPopup.setHeight(-2);
                listPopup.show();
                listPopup.setBackground(this.fragment.requireContext().getDrawable(R.drawable.bg_window_popup));
                // 8388611 equals Android's Gravity.START, used here with no horizontal offset and
                // a 10 dp vertical offset.
                listPopup.gravity = 8388611;
                listPopup.horizontalOffset = 0;
                listPopup.verticalOffset(ContextUtil.dp(this.fragment.requireContext(), 10.0f));
                // Dismissal is reported to the fragment through a TypeClickListener in mode 0.
                listPopup.setOnDismissListener(new TypeClickListener((byte) 0, this.fragment));
                return listPopup;
            default:
                AllTransactionsFragment.Companion companion10 = AllTransactionsFragment.Companion;
                // Type options in display order: all (no icon), then deposit, withdrawal, snapshot
                // and pending, labelled Receive, Send Out, Contracts and Pending.
                singleton = ListFactory.listOf((Object[]) new TypeItem[]{new TypeItem(SnapshotType.all, null, R.string.mixin_safe_category_all), new TypeItem(SnapshotType.deposit, R.drawable.ic_chat_receive, R.string.Receive), new TypeItem(SnapshotType.withdrawal, R.drawable.ic_chat_send_out, R.string.Send_Out), new TypeItem(SnapshotType.snapshot, R.drawable.ic_chat_contract, R.string.Contracts), new TypeItem(SnapshotType.pending, R.drawable.ic_chat_pending, R.string.Pending)});
                TypeAdapter typeAdapter = new TypeAdapter(this.fragment.requireContext(), singleton);
                // The highlighted row is the index reported by the view model's current snapshot
                // type.
                typeAdapter.selectedIndex = this.fragment.getViewModel().snapshotType.getIndex();
                return typeAdapter;
        }
    }
}
