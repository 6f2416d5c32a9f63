package unnamed;

/** Base of a holder state; StateHolder8 adds its flags and config. */
public abstract class BaseState {
}
