/*
 * Callback that receives one ScanResult through onResult.
 */
package unnamed;

public interface Listener4 {
    void onResult(ScanResult result);
}
