package unnamed;

/** Room's insert adapter (createQuery + bind, run on a connection) under the name the DAO code uses. */
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertAdapter<T> {
}
