package unnamed.detection;

/** GainmapState StateHolder3 holds (GainmapState names unrelated things elsewhere). */
public interface GainmapState {
}
