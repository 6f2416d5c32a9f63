/*
 * Binds an ExtraPayload to a plain INSERT into traces, in the column order of the query. trace_id,
 * asset_id, amount and created_at are always bound as text. opponent_id, destination, tag and
 * snapshot_id become SQL NULL when the getter returns null. TraceDao uses this as the insert half
 * of its upsert adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class TraceInsertAdapter extends EntityInsertionAdapter {
    public TraceInsertAdapter() {}

    public TraceInsertAdapter(int i) {}

    public final void bind(SQLiteStatement statement, Object object) {
        ExtraPayload entity = (ExtraPayload)object;
        // A null statement or entity fails here, before any parameter is bound.
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getTraceId());
        statement.bindText(2, entity.getAssetId());
        statement.bindText(3, entity.getAmount());
        String traceOpponentId = entity.getOpponentId();
        // Nullable columns get bindNull instead of text, so a missing value is stored as NULL
        // rather than failing.
        if (traceOpponentId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, traceOpponentId);
        }

        String traceDestination = entity.getDestination();
        if (traceDestination == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, traceDestination);
        }

        String traceTag = entity.getTag();
        if (traceTag == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, traceTag);
        }

        String traceSnapshotId = entity.getSnapshotId();
        if (traceSnapshotId == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, traceSnapshotId);
        }

        // Parameter 8 must line up with created_at, the last column listed in the query.
        statement.bindText(8, entity.getCreatedAt());
    }

    public final String createQuery() {
        return "INSERT INTO `traces` (`trace_id`,`asset_id`,`amount`,`opponent_id`,`destination`,`tag`,`snapshot_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
