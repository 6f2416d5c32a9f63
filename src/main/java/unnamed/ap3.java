package unnamed;

public abstract class ap3 {

    /**
     * Each codec is built from its class name string through c93.a and c93.b, then cast to yo3.
     */
    public static final yo3 a = (yo3) c93.b(c93.a("io.jsonwebtoken.impl.compression.DeflateCompressionCodec"));

    public static final yo3 b = (yo3) c93.b(c93.a("io.jsonwebtoken.impl.compression.GzipCompressionCodec"));
}
