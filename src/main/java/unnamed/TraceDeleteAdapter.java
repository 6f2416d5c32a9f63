/*
 * Deletes a trace row by its trace_id, which is the only value bound.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class TraceDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TraceDeleteAdapter() {}

    public TraceDeleteAdapter(int i) {}

    public final void bind(SQLiteStatement statement, Object object) {
        ExtraPayload entity = (ExtraPayload)object;
        // The getClass() calls throw NullPointerException on a null statement or entity before
        // anything is bound.
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getTraceId());
    }

    public final String createQuery() {
        return "DELETE FROM `traces` WHERE `trace_id` = ?";
    }
}
