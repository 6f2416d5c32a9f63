/*
 * Maps display-info changes onto a two-valued network class and passes it to a callback.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeCallback callback;

    public NetworkTypeListener(NetworkTypeCallback networkTypeCallback) {
        this.callback = networkTypeCallback;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Only override types 3, 4 and 5 survive; others become 0, so the callback receives 10 for
        // those three and 5 otherwise, e.g. type 2 gives 5.
        if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
            overrideNetworkType = 0;
        }
        int networkClass = overrideNetworkType != 0 ? 10 : 5;
        this.callback.onNetworkTypeChanged(networkClass);
    }
}
