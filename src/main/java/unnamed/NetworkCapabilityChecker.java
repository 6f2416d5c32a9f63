package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkCapabilityChecker implements ActivityCheck {
    public final ConnectivityManager connectivityManager;

    public NetworkCapabilityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isActive() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // With no active network, or no capabilities for it, the check below returns false.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Active only when capabilities exist and include capability 12.
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
