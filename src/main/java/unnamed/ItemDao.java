package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;

/** The DAO whose batch write SaveItemsCoroutine runs; its users read only its entity adapter. */
public interface ItemDao {
    EntityDeleteOrUpdateAdapter<Item> getEntityAdapter();
}
