package unnamed;

import java.util.Map;

public interface CompressionMap extends Map {

    String getCompressionAlgorithm();

    /**
     * Returns a CompressionMap, so setter calls can be chained.
     */
    CompressionMap setCompressionAlgorithm(String compressionAlgorithm);


}
