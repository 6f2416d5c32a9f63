package unnamed;

/** Receives the keys pressed on a Keyboard, with their position in its key list. */
public interface KeyboardListener {
    void onKeyClick(int position, String value);

    void onKeyLongClick(int position, String value);
}
