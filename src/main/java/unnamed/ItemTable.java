package unnamed;

public interface ItemTable {

    /**
     * The default returns null for every index, unlike get. Implementors override it to return
     * real items.
     */
    default Object getOrNull(int i) {
        return null;
    }

    int size();

    void bind(int i, Object obj, UiComposer composer, int flags);

    int indexOf(Object obj);

    Object get(int i);
}
