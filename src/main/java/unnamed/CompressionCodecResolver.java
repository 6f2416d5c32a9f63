package unnamed;

/** Resolves the codec for a compression encoding. */
public interface CompressionCodecResolver {

  /**
   * Implementations decide what an encoding without a codec yields.
   */
  yo3 resolveCompressionCodec(sy7 encoding);
}
