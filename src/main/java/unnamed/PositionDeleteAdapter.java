/*
 * Builds the statement that deletes one positions row by position_id. bind fills its single
 * placeholder from the event and throws NullPointerException if the statement or the event is
 * null.
 */
package unnamed;

public final class PositionDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PositionDeleteAdapter() {
    }

    @Override // unnamed.DeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `positions` WHERE `position_id` = ?";
    }

    @Override // unnamed.DeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement sqliteStatement, Object obj) {
        OrderEvent orderEvent = (OrderEvent) obj;
        sqliteStatement.getClass();
        orderEvent.getClass();
        sqliteStatement.bindText(1, orderEvent.getPositionId());
    }

    public PositionDeleteAdapter(int i) {
    }
}
