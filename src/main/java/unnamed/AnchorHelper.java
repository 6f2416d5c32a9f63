package unnamed;

/**
 * The anchor helper a ViewState keeps; its users call no member of it.
 */
public interface AnchorHelper {
}
