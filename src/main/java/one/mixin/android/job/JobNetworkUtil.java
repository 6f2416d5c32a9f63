package one.mixin.android.job;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.birbit.android.jobqueue.network.NetworkEventProvider;
import com.birbit.android.jobqueue.network.NetworkUtil;

/**
 * The job queue's view of the network: whether the device is online and on a metered network,
 * read from the connectivity service (no network while the system blocks the app's access). Its callback on the
 * default network calls onNetworkChanged (on a change of the network or of the block), which tells the job queue's
 * listener the new state so jobs waiting for the network run.
 */
public class JobNetworkUtil implements NetworkUtil, NetworkEventProvider {
    private final Context context;
    private volatile NetworkEventProvider.Listener listener;

    public JobNetworkUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getNetworkStatus(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        if (manager == null) return DISCONNECTED;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return DISCONNECTED;
        }
        return manager.isActiveNetworkMetered() ? METERED : UNMETERED;
    }

    @Override
    public void setListener(NetworkEventProvider.Listener listener) {
        this.listener = listener;
        context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                onNetworkChanged(JobNetworkUtil.this);
            }

            @Override
            public void onLost(Network network) {
                onNetworkChanged(JobNetworkUtil.this);
            }

            // The app's access blocked or given back (battery saver, doze, background data) comes here alone.
            @Override
            public void onBlockedStatusChanged(Network network, boolean blocked) {
                onNetworkChanged(JobNetworkUtil.this);
            }
        });
    }

    /** Hands the current network state to the job queue's listener, if one is set. */
    public static void onNetworkChanged(JobNetworkUtil util) {
        NetworkEventProvider.Listener l = util.listener;
        if (l != null) l.onNetworkChange(util.getNetworkStatus(util.context));
    }
}
