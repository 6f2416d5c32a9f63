/*
 * Holds fixed lookup tables from identifier strings to network display names, grouped into
 * separate maps so a caller picks the table that matches its context. All maps are built once
 * during class initialization. The same display name often appears in more than one map under
 * different keys, so a name alone does not identify a key.
 */
package unnamed;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ChainIdentifiers {
    /**
     * A key that is not listed yields null from Map.get; keys are matched as whole strings, not by
     * prefix.
     */
    public static final Map primaryChainNames = MapsKt.mapOf(TuplesKt.to("9b180ab6-6abe-3dc0-a13f-04169eb34bfa", "Ethereum"), TuplesKt.to("de6fa523-c596-398e-b12f-6d6980544b59", "Solana"), TuplesKt.to("2f845564-3898-3d17-8c24-3275e96235b5", "Base"), TuplesKt.to("5fec1691-561d-339f-8819-63d54bf50b52", "Polygon"), TuplesKt.to("3d3d69f1-6742-34cf-95fe-3f8964e6d307", "BSC"));
    public static final Map secondaryChainNames = MapsKt.mapOf(TuplesKt.to("4d8c508b-91c5-375b-92b0-ee702ed2dac5", "Ethereum"), TuplesKt.to("b91e18ff-a9ae-3dc7-8679-e935d9a4b34b", "TRON"), TuplesKt.to("cb54aed4-1893-3977-b739-ec7b2e04f0c5", "Solana"), TuplesKt.to("218bc6f4-7927-3f8e-8568-3a3725b74361", "Polygon"), TuplesKt.to("94213408-4ee7-3150-a9c4-9c5cce421c78", "BSC"), TuplesKt.to("7369eea0-0c69-3906-b419-e960e3595a4f", "TON"));
    public static final Map l2ChainNames = MapsKt.mapOf(TuplesKt.to("43d61dcd-e413-450d-80b8-101d5e903357", "Ethereum"), TuplesKt.to("3fb612c5-6844-3979-ae4a-5a84e79da870", "Base"), TuplesKt.to("60360611-370c-3b69-9826-b13db93f6aba", "Optimism"), TuplesKt.to("8c590110-1abc-3697-84f2-05214e6516aa", "Arbitrum"), TuplesKt.to("b304e03d-d004-3102-875b-8266f8407a1a", "Robinhood"));
    /**
     * Same lookup rule as the maps above: exact string keys, null for anything unlisted.
     */
    public static final Map bitcoinNetworks = MapsKt.mapOf(TuplesKt.to("c6d0c728-2624-429b-8e0d-d9d19b6592fa", "Bitcoin"), TuplesKt.to("59c09123-95cc-3ffd-a659-0f9169074cee", "Lightning"));

    static {
        MapsKt.mapOf(TuplesKt.to("e1bf305c-0d49-397d-85bd-55b9eaadafba", "Pearl"));
    }
}
