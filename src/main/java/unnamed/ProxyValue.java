/*
 * ValueProxyBase subclass that only passes its source to the base constructor.
 */
package unnamed;

public final class ProxyValue extends ValueProxyBase {
    public ProxyValue(ValueSource source) {
        super(source);
    }
}
