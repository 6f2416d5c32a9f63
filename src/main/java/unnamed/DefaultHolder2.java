/*
 * A single shared instance of a SerializerFactory subclass that adds no behaviour.
 */
package unnamed;

final class DefaultHolder2 extends SerializerFactory {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();

    public DefaultHolder2() {}
}
