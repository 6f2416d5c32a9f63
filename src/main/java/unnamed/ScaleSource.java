package unnamed;

/** Supplies a scale factor and the default one it falls back to. */
public interface ScaleSource {
    float getScale();

    float getDefaultScale();
}
