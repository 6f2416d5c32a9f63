package unnamed;

/**
 * A URI split as ERC-831 reads it: "ethereum:pay-0xabc" has scheme "ethereum", prefix "pay" and
 * payload "0xabc". Erc831UriParser fills the fields; an absent part stays null.
 */
public final class Erc831Uri {
    public String scheme;
    public String prefix;
    public String payload;
}
