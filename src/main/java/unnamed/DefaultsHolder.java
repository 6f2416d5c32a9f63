/*
 * Holds one constant; the marker constructor only delegates to the no-argument constructor.
 */
package unnamed;

public final class DefaultsHolder {
    public static final int ZERO_VALUE = 0;

    public DefaultsHolder() {
    }

    public /* synthetic */ DefaultsHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
