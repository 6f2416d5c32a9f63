/*
 * Final ViewEntry subtype that passes the id, resource id and text straight to its parent.
 */
package unnamed;

public final class ViewInfo extends ViewEntry {
    public ViewInfo(int id, String resourceId, String text) {
        super(id, resourceId, text);
    }
}
