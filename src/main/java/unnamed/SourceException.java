/*
 * An exception with a message and an optional cause; both constructors pass 0 to the superclass.
 */
package unnamed;

public final class SourceException extends MessageException3 {
    public SourceException(String str) {
        super(str, 0);
    }

    public SourceException(String str, Throwable th) {
        super(str, th, 0);
    }
}
