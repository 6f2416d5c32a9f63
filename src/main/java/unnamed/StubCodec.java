/*
 * Passes its byte tag and object to HolderWrapper and provides an empty ElementSpec array.
 */
package unnamed;

public final class StubCodec extends HolderWrapper {
    public static final ElementSpec[] EMPTY_ARRAY = new ElementSpec[0];

    public StubCodec(byte b, Object obj) {
        super(b, obj);
    }
}
