package unnamed;

/**
 * A mutable holder of one value, read and set through its value field.
 */
public class SuspendState {
    public Object value;
}
