/*
 * Deletes one safe_snapshots row per bound item, matched by snapshot_id only. Both constructors
 * are empty, so the int argument has no effect.
 */
package unnamed;

public final class SafeSnapshotDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   public SafeSnapshotDeleteAdapter() {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object item) {
      SafeSnapshot snapshot = (SafeSnapshot) item;
      statement.bindText(1, snapshot.getSnapshotId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `safe_snapshots` WHERE `snapshot_id` = ?";
   }

   public SafeSnapshotDeleteAdapter(int mode) {}
}
