/*
 * Handles a tap at a list position by looking up the transaction at that index and, when one
 * exists, opening a transaction view through FragmentHelper.c with the fragment's wallet, the
 * stored address and the item. The constructor captures the list, the fragment, the address and a
 * kind byte, and invoke receives the position as a boxed Integer. Both kind branches run identical
 * steps, so the kind value does not change the outcome.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3TransactionItem;
import one.mixin.android.ui.address.AddressBookFragment;

public final class AddressBookClickHandler implements Function1 {
    public final byte kind;
    public final List items;
    public final AddressBookFragment fragment;
    public final String address;

    public AddressBookClickHandler(List list, AddressBookFragment addressBookFragment, String x2, byte b) {
        this.kind = b;
        this.items = list;
        this.fragment = addressBookFragment;
        this.address = x2;
    }

    @Override
    public final Object invoke(Object index) {
        byte kind = this.kind;
        String x2 = this.address;
        AddressBookFragment addressBookFragment = this.fragment;
        List items = this.items;
        // The argument must be an Integer; any other type fails here with a ClassCastException.
        int intValue = (Integer) index;
        switch (kind) {
            case 0:
                ActionModeCallback[] actionModeCallbacks = AddressBookFragment.Y;
                if (items != null) {
                    // getOrNull returns null for an index outside the list, for example index 5 on
                    // a three-item list, so an out-of-range position does nothing instead of
                    // throwing.
                    Web3TransactionItem item = (Web3TransactionItem) CollectionsKt.getOrNull(items, intValue);
                    if (item != null) {
                        WalletInfo wallet = addressBookFragment.j1();
                        // getClass makes a null address fail with a NullPointerException before it
                        // reaches the bundle.
                        x2.getClass();
                        FragmentHelper.c(addressBookFragment, 2131364147, new TransactionBundleLambda(wallet, x2, item, null));
                    }
                }
                // Unit comes back on every path, including a null list or a missed index.
                return Unit.INSTANCE;
            default:
                ActionModeCallback[] actionModeCallbacks2 = AddressBookFragment.Y;
                if (items != null) {
                    Web3TransactionItem item2 = (Web3TransactionItem) CollectionsKt.getOrNull(items, intValue);
                    if (item2 != null) {
                        WalletInfo wallet2 = addressBookFragment.j1();
                        x2.getClass();
                        FragmentHelper.c(addressBookFragment, 2131364147, new TransactionBundleLambda(wallet2, x2, item2, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
