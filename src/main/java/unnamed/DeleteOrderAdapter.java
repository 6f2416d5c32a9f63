/*
 * Deletes the orders row whose order_id matches the given Order, binding that id to the single
 * placeholder of the DELETE statement.
 */
package unnamed;

public final class DeleteOrderAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public DeleteOrderAdapter() {}

    @Override
    public String createQuery() {
        return "DELETE FROM `orders` WHERE `order_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Object item) {
        Order entity = (Order) item;
        statement.bindText(1, entity.getOrderId());
    }

    public DeleteOrderAdapter(int i) {}
}
