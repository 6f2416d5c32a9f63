package unnamed;

/** An IP address literal (IPv4 or IPv6), as the DNS server tables write them. */
public final class IpAddress {
    public final String literal;

    public IpAddress(String literal) {
        this.literal = literal;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpAddress && literal.equals(((IpAddress) other).literal);
    }

    @Override
    public int hashCode() {
        return literal.hashCode();
    }

    @Override
    public String toString() {
        return literal;
    }
}
