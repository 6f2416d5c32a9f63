package unnamed;

/**
 * The input an InputSink receives; its users read no member of it.
 */
public interface CueInput {
}
