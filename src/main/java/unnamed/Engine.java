package unnamed;

/**
 * What an EngineFactory creates; SuccessResult2 is one.
 */
public interface Engine {
}
