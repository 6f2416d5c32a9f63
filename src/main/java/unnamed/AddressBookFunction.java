/*
 * A Function0 whose kind byte, fixed at construction, chooses what invoke does with the wrapped
 * AddressBookFragment: read the address argument, read the wallet id argument, or run a call chain
 * for its side effect.
 */
package unnamed;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.address.AddressBookFragment;

public final class AddressBookFunction implements Function0 {
    public final byte kind;

    public AddressBookFunction(AddressBookFragment addressBookFragment, byte b) {
        this.kind = b;
        this.fragment = addressBookFragment;
    }

    public final AddressBookFragment fragment;

    public Object invoke() {
        byte b = this.kind;
        androidx.fragment.app.Fragment host = this.fragment;
        switch (b) {
            case 0:
                KProperty[] graphEntryArr = AddressBookFragment.Y;
                // Kind 0 reads the "args_address" entry as an ItemModel. When it is absent, it
                // logs "Required value was null." and returns null instead of throwing, so callers
                // must handle null.
                Object parcelableSafe = CompatUtils.getParcelableSafe(host.T0(), "args_address", ItemModel.class);
                ItemModel query;
                if (parcelableSafe != null) {
                    query = (ItemModel) parcelableSafe;
                } else {
                    Logger3.logError("Required value was null.");
                    query = null;
                }
                return query;
            case 1:
                KProperty[] graphEntryArr2 = AddressBookFragment.Y;
                // Kind 1 returns the "args_wallet_id" string as stored, which may be null.
                String string = host.T0().getString("args_wallet_id");
                return string;
            default:
                KProperty[] graphEntryArr3 = AddressBookFragment.Y;
                // Any kind other than 0 and 1 runs this chain only for its effect and returns
                // Unit.
                host.S0().o().d();
                return Unit.INSTANCE;
        }
    }
}
