/*
 * Network parameters for the main network, created lazily as one shared instance, with a fixed
 * table of checkpoint hashes keyed by integers.
 */
package unnamed;

import java.time.Instant;

import org.bitcoinj.base.Sha256Hash;

public final class MainNetParams extends NetworkParamsBase {
    public static MainNetParams instance;

    public MainNetParams() {
        super(NetworkKind.MAINNET);
        BigIntCodec.decodeMpi(0x1d00ffffL);
        this.dumpedPrivateKeyHeader = 128;
        // Each entry maps an integer key to the hash wrapped from the given hex string; adding a
        // key that is already present replaces its hash.
        this.checkpoints.put(Integer.valueOf(91722),
                Sha256Hash.wrap("00000000000271a2dc26e7667f8419f2e15416dc6955e5a6c6cdf3f2574dd08e"));
        this.checkpoints.put(Integer.valueOf(91812),
                Sha256Hash.wrap("00000000000af0aed4792b1acee3d966af36cf5def14935db8de83d6f9306f2f"));
        this.checkpoints.put(Integer.valueOf(91842),
                Sha256Hash.wrap("00000000000a4d0a398161ffc163c503763b1f4360639393e0e4c8e300e0caec"));
        this.checkpoints.put(Integer.valueOf(91880),
                Sha256Hash.wrap("00000000000743f190a18c5577a3c2d2a1f610ae9601ac046a38084ccb7cd721"));
        this.checkpoints.put(Integer.valueOf(200000),
                Sha256Hash.wrap("000000000000034a7dedef4a161fa058a2d67a173a90155f3a2fe6fc132e0ebf"));
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized MainNetParams getInstance() {
        if (instance == null) {
            instance = new MainNetParams();
        }
        return instance;
    }

    static {

        Instant.ofEpochSecond(1231006505L);
        Sha256Hash.wrap("000000000019d6689c085ae165831e934ff763ae46a2a6c172b3f1b60a8ce26f");
    }
}
