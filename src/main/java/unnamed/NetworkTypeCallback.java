package unnamed;

/** Receives the network class that NetworkTypeListener derives from the telephony display info. */
public interface NetworkTypeCallback {
    void onNetworkTypeChanged(int networkType);
}
