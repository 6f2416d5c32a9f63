package unnamed;

/**
 * The popup state a ViewState keeps; its users read no member of it.
 */
public interface PopupState {
}
