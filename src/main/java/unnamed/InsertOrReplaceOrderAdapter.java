/*
 * Writes Order entities with INSERT OR REPLACE. When a new row clashes with a unique key, SQLite
 * deletes the old row and inserts the new one, so saving an existing order again overwrites it.
 * OrderDaoImpl uses this adapter for both insert and insertList. Room prepares the statement from
 * createQuery and calls bind once per entity, which fills the 18 placeholders in column-list
 * order.
 */
package unnamed;

public final class InsertOrReplaceOrderAdapter extends androidx.room.EntityInsertAdapter {
    public InsertOrReplaceOrderAdapter() {}

    @Override
    public String createQuery() {
        // The column list and its order are the same as in the other two insert adapters, so bind
        // has to stay identical to theirs; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `orders` (`order_id`,`wallet_id`,`user_id`,`pay_asset_id`,`receive_asset_id`,`pay_amount`,`receive_amount`,`pay_trace_id`,`receive_trace_id`,`state`,`created_at`,`order_type`,`fund_status`,`price`,`pending_amount`,`filled_receive_amount`,`expected_receive_amount`,`expired_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Object item) {
        Order entity = (Order) item;
        // Positions 1 to 6 and 10 to 12 are bound without a null check. Each optional column below
        // checks its getter and binds SQL NULL when the getter returns null.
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
        // The 18th placeholder closes the VALUES list; binding past it or skipping an index would
        // put a value under the wrong column.
        String expiredAt = entity.getExpiredAt();
        if (expiredAt == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, expiredAt);
        }
    }

    public InsertOrReplaceOrderAdapter(int i) {}
}
