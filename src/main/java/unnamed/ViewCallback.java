package unnamed;

/**
 * The view callback a ViewState keeps; its users call no member of it.
 */
public interface ViewCallback {
}
