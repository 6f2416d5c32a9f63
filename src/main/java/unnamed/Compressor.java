/*
 * Pairs byte-array compression with its inverse and names the algorithm.
 */
package unnamed;

public interface Compressor {

    byte[] compress(byte[] data);

    byte[] decompress(byte[] data);

    String getAlgorithmName();
}
