/*
 * A NamedVariant with a value and a type byte; DEFAULT has no value and type 2.
 */
package unnamed;

public final class RuntimeMode extends NamedVariant {
    public static final RuntimeMode DEFAULT = new RuntimeMode(null, (byte) 2);

    public RuntimeMode(String value, byte type) {
        super(value, type);
    }
}
