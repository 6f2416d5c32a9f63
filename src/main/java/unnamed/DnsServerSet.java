package unnamed;

/** The DNS servers the app may resolve through: two IPv4 servers, one IPv6 server, and the option. */
public final class DnsServerSet {
    public final IpAddress primary;
    public final IpAddress secondary;
    public final IpAddress ipv6;
    public final DnsOption option;

    public DnsServerSet(IpAddress primary, IpAddress secondary, IpAddress ipv6, DnsOption option) {
        this.primary = primary;
        this.secondary = secondary;
        this.ipv6 = ipv6;
        this.option = option;
    }

    @Override
    public String toString() {
        return "DnsServerSet(primary=" + primary + ", secondary=" + secondary + ", ipv6=" + ipv6 + ", option=" + option + ")";
    }
}
