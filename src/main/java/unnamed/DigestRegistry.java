/*
 * Exposes a DEFAULT_FLAGS constant of 0. In its static initializer it fills a name-keyed map with
 * one entry per digest algorithm, sizing and resetting the buffers of three digest objects along
 * the way.
 */
package unnamed;

import java.util.HashMap;

public abstract class DigestRegistry
{
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The map and the digest instances built here are not kept.
        final HashMap digestMap = new HashMap<>();
        final LegacyDigest legacyDigest = new LegacyDigest();
        // Each buffer is assigned before reset is called: 16 ints here, 80 for the SHA-1 object
        // and 64 for the SHA-224 object.
        legacyDigest.buffer = new int[16];
        legacyDigest.reset();
        digestMap.put("", new ColorPalette((byte) 22));
        final Sha1Digest sha1Digest = new Sha1Digest();
        sha1Digest.buffer = new int[80];
        sha1Digest.reset();
        digestMap.put("SHA-1", new CodecA((byte) 23));
        final Sha224Digest sha224Digest = new Sha224Digest();
        sha224Digest.buffer = new int[64];
        sha224Digest.reset();
        digestMap.put("SHA-224", new DummyMediaDrm());
        new Sha256Digest();
        digestMap.put("SHA-256", new TypeChecker((byte) 23));
        new Sha384Digest();
        digestMap.put("SHA-384", new Alignment((byte) 23));
        new Sha512Digest();
        digestMap.put("SHA-512", new TaggedFactory((byte) 23));
        // These keys come from getAlgorithmName of digests built for sizes 224, 256, 384 and 512,
        // so the key text depends on that method.
        digestMap.put(new SizedDigest(224, 0).getAlgorithmName(), new PlatformHelper((byte) 23));
        digestMap.put(new SizedDigest(256).getAlgorithmName(), new ByteUtils((byte) 23));
        digestMap.put(new SizedDigest(384).getAlgorithmName(), new DigestProvider((byte) 23));
        digestMap.put(new SizedDigest(512).getAlgorithmName(), new NodeSlots((byte) 22));
        // HashMap.put replaces an earlier value if a later key is equal, so any name returned
        // twice keeps only the last entry.
        digestMap.put(new ExtendableDigest(128).getAlgorithmName(), new ReportUtils());
        digestMap.put(new ExtendableDigest().getAlgorithmName(), new CommonHelper((byte) 22));
    }
}
