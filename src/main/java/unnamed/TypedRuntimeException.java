/*
 * Runtime exception carrying a kind byte; wrapping a throwable sets kind 3.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;

public class TypedRuntimeException extends RuntimeException {
    public final byte kind;

    static {
        new IllegalStateException("Cannot reach here");
    }

    public TypedRuntimeException(byte b) {
        this.kind = b;
    }

    public TypedRuntimeException(Throwable throwable) {
        super(throwable);
        this.kind = (byte) 3;
    }

    public TypedRuntimeException(String str, byte b) {
        super(str);
        this.kind = b;
    }

    @Override
    public final Throwable getCause() {
        switch (this.kind) {
            case 3:
                break;
            default:
                return super.getCause();
        }
        // Kind 3 requires the cause to be a CharacterCodingException or null, since it is cast
        // before being returned.
        return (CharacterCodingException) super.getCause();
    }
}
