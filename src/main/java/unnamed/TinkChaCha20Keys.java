/*
 * Sets up the objects for the Tink ChaCha20-Poly1305 key type in the class initializer. These are
 * a store created from the key type URL, type info for ChaCha20Key, a parser for
 * ChaCha20KeyFormat, and a manager and a wrapper that share that one store.
 */
package unnamed;

public abstract class TinkChaCha20Keys {
    public static final ClassHolder keyTypeInfo;
    public static final StateHolder2 keyManager;
    public static final KeyParser keyParser;
    public static final KeyManagerWrapper keyManagerWrapper;

    static {
        // Created first because keyManager and keyManagerWrapper are both built on it.
        StateStore chaCha20 = TinkKeyHelpers.createStore("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        ClassHolder typeInfo = new ClassHolder(ChaCha20Key.class);
        keyTypeInfo = typeInfo;
        StateHolder2 manager = new StateHolder2(chaCha20);
        keyManager = manager;
        KeyParser formatParser = new KeyParser(ChaCha20KeyFormat.class);
        keyParser = formatParser;
        Logger3 keyFactory = new Logger3((byte) 26);
        KeyManagerWrapper managerWrapper = new KeyManagerWrapper(chaCha20, keyFactory);
        keyManagerWrapper = managerWrapper;
    }

}
