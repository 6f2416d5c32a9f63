/*
 * Receives a click on a token, given as an int index.
 */
package unnamed;

public interface TokenListListener {
    void onTokenClicked(int index);
}
