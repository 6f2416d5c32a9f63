package unnamed;

/** A float shared and updated between a function and the lambdas it hands out. */
public final class FloatRef {
    public float value;
}
