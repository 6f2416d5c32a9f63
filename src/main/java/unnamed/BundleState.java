/*
 * Carries six values that round-trip through an Android Bundle under single-character string keys.
 * toBundle writes every field. fromBundle reads them back, with type, mode and flags defaulting to
 * 0 and missing extras becoming Bundle.EMPTY. fromBundle needs both the wallet id and the count
 * key to be present.
 */
package unnamed;

import android.os.Bundle;

public final class BundleState {
    public static final String KEY_COUNT = "2";
    public static final String KEY_EXTRAS = "3";
    public static final String KEY_FLAGS = "5";
    public static final String KEY_MODE = "4";
    public static final String KEY_TYPE = "0";
    public static final String KEY_WALLET_ID = "1";
    public final int count;
    public final Bundle extras;
    public final int flags;
    public final int mode;
    public final String walletId;
    public final int type;

    static {
        String libraryName = BinarySearch.NAME;
    }

    public BundleState(int type, int mode, String walletId, int count, Bundle extras, int flags) {
        this.type = type;
        this.mode = mode;
        this.walletId = walletId;
        this.count = count;
        this.extras = extras;
        this.flags = flags;
    }

    public static BundleState fromBundle(Bundle bundle) {
        int type = bundle.getInt(KEY_TYPE, 0);
        int mode = bundle.getInt(KEY_MODE, 0);
        String string = bundle.getString(KEY_WALLET_ID);
        // Throws NullPointerException when the wallet id key is missing or holds null, so
        // fromBundle never yields a null walletId.
        string.getClass();
        String str = KEY_COUNT;
        // Count has no default, because getInt alone would return 0 for a missing key and hide
        // that the key is absent.
        Checks.checkArgument(bundle.containsKey(str));
        int i = bundle.getInt(str);
        Bundle bundle2 = bundle.getBundle(KEY_EXTRAS);
        int i2 = bundle.getInt(KEY_FLAGS, 0);
        // A missing or null extras entry becomes Bundle.EMPTY, so extras from this path is never
        // null.
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        return new BundleState(type, mode, string, i, bundle2, i2);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, this.type);
        bundle.putString(KEY_WALLET_ID, this.walletId);
        bundle.putInt(KEY_COUNT, this.count);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        bundle.putInt(KEY_MODE, this.mode);
        bundle.putInt(KEY_FLAGS, this.flags);
        return bundle;
    }
}
