/*
 * Boolean state that starts true unless another value is passed in.
 */
package unnamed;

public final class DefaultEnabledFlag extends BooleanState {

    public DefaultEnabledFlag() {
        super(true);
    }

    public DefaultEnabledFlag(boolean val) {
        super(val);
    }
}
