package unnamed;

/** Base of a stateless shared instance. */
public abstract class BaseFallback {
}
