package unnamed;

import io.jsonwebtoken.CompressionCodec;
import io.jsonwebtoken.Header;

/** Resolves the codec for a compression encoding. */
public interface CompressionCodecResolver {

  /**
   * Implementations decide what an encoding without a codec yields.
   */
  CompressionCodec resolveCompressionCodec(Header encoding);
}
