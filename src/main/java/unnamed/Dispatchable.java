package unnamed;

/**
 * The favorite apps DAO: writes favorite_apps rows (an existing app/user pair is replaced).
 */
public interface Dispatchable extends Listener {
    void upsertAll(java.util.List list);

    void upsertArray(Object[] objArr);
}
