package unnamed;

/** Room's delete/update adapter (createQuery + bind, run on a connection) under the name the DAO code uses. */
public abstract class EntityDeletionOrUpdateAdapter<T> extends androidx.room.EntityDeleteOrUpdateAdapter<T> {
}
