package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensions2 {
    public static final SdkExtensions2 INSTANCE = new SdkExtensions2();

    public final int getVersion() {
        // 1000000 is the Ad Services extension id
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
