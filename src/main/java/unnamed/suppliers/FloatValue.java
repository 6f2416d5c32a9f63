package unnamed.suppliers;

/** Float supplier that IncrementingValue implements (the build's unnamed.FloatValue is a mutable float holder). */
public interface FloatValue {
    float value();
}
