package unnamed;

/**
 * Network connection info: the network type and the mobile subtype, as NetworkEncoder writes them.
 */
public final class ConnectionInfoImpl implements ConnectionInfo {
    public final Object networkType;
    public final Object mobileSubtype;

    public ConnectionInfoImpl(Object networkType, Object mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
