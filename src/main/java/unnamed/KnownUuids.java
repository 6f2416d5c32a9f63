/*
 * Holds fixed lookup data as static lists: several groups of UUID strings, two 64-character
 * hexadecimal strings, a combined key list taken from ChainIdentifiers and a DNS server set. All
 * values are built once when the class is initialized, so reading any field also initializes
 * ChainIdentifiers. The class is abstract and has only static members.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * uuidsFirst and uuidsSecond hold the same eleven strings in the same order, and uuidsThird holds
 * three others.
 */
public abstract class KnownUuids {

    // 11 UUIDs
    public static final List<String> uuidsFirst = ListFactory.listOf(
        new String[]{
            "43d61dcd-e413-450d-80b8-101d5e903357",
            "b7938396-3f94-4e0a-9179-d3440718156f",
            "1949e683-6a08-49e2-b087-d6b72398588f",
            "3fb612c5-6844-3979-ae4a-5a84e79da870",
            "8c590110-1abc-3697-84f2-05214e6516aa",
            "60360611-370c-3b69-9826-b13db93f6aba",
            "1f67ac58-87ba-3571-9781-e9413c046f34",
            "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f",
            "37f5a4d1-905f-3b34-8291-c37438c7dcfc",
            "b304e03d-d004-3102-875b-8266f8407a1a",
            "3f42cb95-274e-366b-9ab7-e1528d929a06"
        }
    );

    // 11 UUIDs
    public static final List<String> uuidsSecond = ListFactory.listOf(
        new String[]{
            "43d61dcd-e413-450d-80b8-101d5e903357",
            "b7938396-3f94-4e0a-9179-d3440718156f",
            "1949e683-6a08-49e2-b087-d6b72398588f",
            "3fb612c5-6844-3979-ae4a-5a84e79da870",
            "8c590110-1abc-3697-84f2-05214e6516aa",
            "60360611-370c-3b69-9826-b13db93f6aba",
            "1f67ac58-87ba-3571-9781-e9413c046f34",
            "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f",
            "37f5a4d1-905f-3b34-8291-c37438c7dcfc",
            "b304e03d-d004-3102-875b-8266f8407a1a",
            "3f42cb95-274e-366b-9ab7-e1528d929a06"
        }
    );

    // 3 UUIDs
    public static final List<String> uuidsThird = ListFactory.listOf(
        new String[]{
            "c6d0c728-2624-429b-8e0d-d9d19b6592fa",
            "e1bf305c-0d49-397d-85bd-55b9eaadafba",
            "76c802a2-7c88-447f-a93e-c29c9e5dd9c8"
        }
    );

    /**
     * Union of the key sets of both ChainIdentifiers maps, copied into a list. A key present in
     * both maps appears once, so the size can be smaller than the sum of the two map sizes.
     */
    public static final List<String> allResolverKeys = CollectionsKt.toList(kotlin.collections.SetsKt.plus(ChainIdentifiers.primaryChainNames.keySet(), (Iterable)ChainIdentifiers.secondaryChainNames.keySet()));

    /**
     * Two IPv4 addresses and one IPv6 address, with the default option.
     */
    public static final DnsServerSet dnsServers = new DnsServerSet(
        new IpAddress("8.8.8.8"),
        new IpAddress("1.1.1.1"),
        new IpAddress("2001:4860:4860::8888"),
        DnsOption.DEFAULT
    );

    /**
     * Eight entries. uuidsBeta matches this list at positions 0 to 2 and 4 to 6 and differs only
     * at positions 3 and 7.
     */
    public static final List<String> uuidsAlpha = ListFactory.listOf(
        new String[]{
            "773e5e77-4107-45c2-b648-8fc722ed77f5",
            "61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59",
            "e91728d9-d9f5-4e66-bc59-a3e1ed5eec7f",
            "6be8092e-2241-4d18-a891-7a5d93209edc",
            "b35af74d-cca6-400c-a62b-5a7e659de91e",
            "5715d4e6-9a54-4c3d-a659-4b3879ed9734",
            "41d16c28-0c3a-493d-a2b4-b57875371abf",
            "12abf171-5012-4365-8df3-548fd6ff803e"
        }
    );

    public static final List<String> uuidsBeta = ListFactory.listOf(
        new String[]{
            "773e5e77-4107-45c2-b648-8fc722ed77f5",
            "61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59",
            "e91728d9-d9f5-4e66-bc59-a3e1ed5eec7f",
            "e42622a0-e4d6-41da-8482-c900f648631d",
            "b35af74d-cca6-400c-a62b-5a7e659de91e",
            "5715d4e6-9a54-4c3d-a659-4b3879ed9734",
            "41d16c28-0c3a-493d-a2b4-b57875371abf",
            "aa6e2f4f-bf4b-4d16-b6c9-70cdabb9a916"
        }
    );

    /**
     * Each entry has 64 hexadecimal characters, the length of a SHA-256 digest written in hex.
     */
    public static final List<String> sha256Hashes = ListFactory.listOf(
        new String[]{
            "8f94e89d03fa128a7081c5fe73c6814010c5ca74438411a42df87c6023dfa94d",
            "2dc073588908a02284197ad78fc863e83c760dabcd5d9a508e09a799ebc1ecb8"
        }
    );
}
