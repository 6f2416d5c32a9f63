/*
 * Static lookup data built once at class load: six fixed string lists made with ListFactory.of, a
 * list of chain keys and a DNS settings value.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NetworkConstants {
    public static final List FIRST_WORDS = ListFactory.of(new String[]{"",
            "", "",
            "", "",
            "", "",
            "", "",
            "", ""});

    public static final List SECOND_WORDS = ListFactory.of(new String[]{"",
            "", "",
            "", "",
            "", "",
            "", "",
            "", ""});

    public static final List THIRD_WORDS = ListFactory.of(new String[]{"",
            "", ""});

    /**
     * Keys of secondaryChainNames are combined with those of primaryChainNames through
     * TypeSet.plus and copied by toList, so later changes to those maps are not seen here.
     */
    public static final List COMBINED_KEYS = CollectionsKt.toList(TypeSet.plus(ChainIdentifiers.secondaryChainNames.keySet(), (Iterable) ChainIdentifiers.primaryChainNames.keySet()));

    /**
     * Two well-known public resolver addresses, a third IpAddress and DnsPolicy.DEFAULT.
     */
    public static final DnsSettings DNS_SERVERS = new DnsSettings(
            new IpAddress("8.8.8.8"),
            new IpAddress("1.1.1.1"),
            new IpAddress(""),
            DnsPolicy.DEFAULT
    );

    public static final List FOURTH_WORDS = ListFactory.of(new String[]{"",
            "", "",
            "", "",
            "", "",
            ""});

    public static final List FIFTH_WORDS = ListFactory.of(new String[]{"",
            "", "",
            "", "",
            "", "",
            ""});

    public static final List SIXTH_WORDS = ListFactory.of(new String[]{"",
            ""});
}
