package unnamed;

/**
 * The screen whose onSendClicked SendClickAction is a bound reference to.
 */
public interface SendActionHandler {
    void onSendClicked();
}
