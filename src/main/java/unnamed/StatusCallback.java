/*
 * A one-method callback that receives an int status.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(int status);
}
