/*
 * Receives scroll notifications: reaching a limit, and ongoing progress with an offset.
 */
package unnamed;

public interface ScrollCallback {
    void onScrollLimit(int direction, int current, int total, boolean isEnd);
    void onScrollProgress(int direction, int current, int total, int offset);
}
