/*
 * Callbacks for scroll progress and for reaching a scroll limit, with a bottom flag.
 */
package unnamed;

public interface ScrollListener {
    void onScrollProgress(int newScrollY, int oldScrollY, int contentHeight, int visibleHeight);

    void onScrollLimit(int newScrollY, int oldScrollY, int contentHeight, boolean isAtBottom);
}
