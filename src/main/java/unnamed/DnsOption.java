package unnamed;

/** How a DnsServerSet is used; DEFAULT is the only option the tables set. */
public enum DnsOption {
    DEFAULT
}
