package unnamed.binder;

import android.os.Bundle;
import android.os.Parcel;

public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
