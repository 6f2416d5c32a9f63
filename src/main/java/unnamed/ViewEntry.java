package unnamed;

/** A view seen on screen: its id, resource id name and text. */
public abstract class ViewEntry {
    public final int id;
    public final String resourceId;
    public final String text;

    public ViewEntry(int id, String resourceId, String text) {
        this.id = id;
        this.resourceId = resourceId;
        this.text = text;
    }
}
