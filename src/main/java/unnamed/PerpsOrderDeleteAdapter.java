package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PerpsOrderDeleteAdapter extends DeleteOrUpdateAdapter {
    public PerpsOrderDeleteAdapter() {}

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        PerpsOrder order = (PerpsOrder) entity;
        statement.bindText(1, order.getOrderId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `perps_orders` WHERE `order_id` = ?";
    }

    public PerpsOrderDeleteAdapter(int unused) {}
}
