/*
 * Rewrites every column of the orders row whose order_id equals the entity's, using UPDATE OR
 * REPLACE. If the new values clash with another row's unique key, SQLite deletes that other row so
 * the update can go through. Room's delete-or-update adapter prepares createQuery and binds each
 * entity in turn, and handleMultiple adds up the changed-row counts. The statement has 19
 * placeholders: 18 SET values followed by the WHERE key.
 */
package unnamed;

public final class UpdateOrReplaceOrderAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public UpdateOrReplaceOrderAdapter() {}

    @Override
    public String createQuery() {
        // The SET list repeats the insert adapters' column order, so positions 1 to 18 bind
        // exactly as they do there.
        return "UPDATE OR REPLACE `orders` SET `order_id` = ?,`wallet_id` = ?,`user_id` = ?,`pay_asset_id` = ?,`receive_asset_id` = ?,`pay_amount` = ?,`receive_amount` = ?,`pay_trace_id` = ?,`receive_trace_id` = ?,`state` = ?,`created_at` = ?,`order_type` = ?,`fund_status` = ?,`price` = ?,`pending_amount` = ?,`filled_receive_amount` = ?,`expected_receive_amount` = ?,`expired_at` = ? WHERE `order_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Object item) {
        Order entity = (Order) item;
        // Positions 1 to 6 and 10 to 12 are bound without a null check. Optional columns below
        // bind SQL NULL when their getter returns null.
        statement.bindText(1, entity.getOrderId());
        statement.bindText(2, entity.getWalletId());
        statement.bindText(3, entity.getUserId());
        statement.bindText(4, entity.getPayAssetId());
        statement.bindText(5, entity.getReceiveAssetId());
        statement.bindText(6, entity.getPayAmount());
        String receiveAmount = entity.getReceiveAmount();
        if (receiveAmount == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, receiveAmount);
        }
        String payTraceId = entity.getPayTraceId();
        if (payTraceId == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, payTraceId);
        }
        String receiveTraceId = entity.getReceiveTraceId();
        if (receiveTraceId == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, receiveTraceId);
        }
        statement.bindText(10, entity.getState());
        statement.bindText(11, entity.getCreatedAt());
        statement.bindText(12, entity.getOrderType());
        String fundStatus = entity.getFundStatus();
        if (fundStatus == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, fundStatus);
        }
        String price = entity.getPrice();
        if (price == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, price);
        }
        String pendingAmount = entity.getPendingAmount();
        if (pendingAmount == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, pendingAmount);
        }
        String filledReceiveAmount = entity.getFilledReceiveAmount();
        if (filledReceiveAmount == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, filledReceiveAmount);
        }
        String expectedReceiveAmount = entity.getExpectedReceiveAmount();
        if (expectedReceiveAmount == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, expectedReceiveAmount);
        }
        String expiredAt = entity.getExpiredAt();
        if (expiredAt == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, expiredAt);
        }
        // The 19th placeholder is the WHERE key and reads the same getter as position 1. The row
        // therefore keeps its order_id, and an entity whose id is not in the table changes zero
        // rows.
        statement.bindText(19, entity.getOrderId());
    }

    public UpdateOrReplaceOrderAdapter(int i) {}
}
