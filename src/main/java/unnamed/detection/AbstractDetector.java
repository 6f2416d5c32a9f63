package unnamed.detection;

/** AbstractDetector StateHolder3 holds (AbstractDetector names unrelated things elsewhere). */
public interface AbstractDetector {
}
