package unnamed;

import io.jsonwebtoken.CompressionCodec;
import io.jsonwebtoken.lang.Classes;

public abstract class ap3 {

    /**
     * Each codec is built from its class name string through Classes.forName and Classes.newInstance, then cast to CompressionCodec.
     */
    public static final CompressionCodec a = (CompressionCodec) Classes.newInstance(Classes.forName("io.jsonwebtoken.impl.compression.DeflateCompressionCodec"));

    public static final CompressionCodec b = (CompressionCodec) Classes.newInstance(Classes.forName("io.jsonwebtoken.impl.compression.GzipCompressionCodec"));
}
