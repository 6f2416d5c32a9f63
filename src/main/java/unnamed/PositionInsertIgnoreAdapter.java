/*
 * Supplies Room with an INSERT OR IGNORE for the positions table and binds an OrderEvent's 23
 * fields to it. When the new row conflicts with an existing one on a uniqueness constraint, SQLite
 * skips it without an error and leaves the stored row unchanged. PositionDaoImpl keeps it as its
 * second insert adapter, alongside the INSERT OR REPLACE one.
 */
package unnamed;

public final class PositionInsertIgnoreAdapter extends androidx.room.EntityInsertAdapter {
    public PositionInsertIgnoreAdapter() {
    }

    @Override // unnamed.InsertAdapter
    public final String createQuery() {
        // Placeholder n binds the nth listed column, from position_id at 1 to estimated_close_fee
        // at 23. This order must match bind exactly.
        return "INSERT OR IGNORE INTO `positions` (`position_id`,`market_id`,`side`,`quantity`,`entry_price`,`margin`,`leverage`,`state`,`mark_price`,`unrealized_pnl`,`roe`,`settle_asset_id`,`open_pay_amount`,`open_pay_asset_id`,`take_profit_price`,`stop_loss_price`,`liquidation_price`,`bot_id`,`wallet_id`,`created_at`,`updated_at`,`funding_amount`,`estimated_close_fee`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // unnamed.InsertAdapter
    public final void bind(androidx.sqlite.SQLiteStatement sqliteStatement, Object obj) {
        OrderEvent orderEvent = (OrderEvent) obj;
        sqliteStatement.getClass();
        // Rejects a null event with NullPointerException before binding.
        orderEvent.getClass();
        sqliteStatement.bindText(1, orderEvent.getPositionId());
        sqliteStatement.bindText(2, orderEvent.getMarketId());
        sqliteStatement.bindText(3, orderEvent.getSide());
        sqliteStatement.bindText(4, orderEvent.getQuantity());
        sqliteStatement.bindText(5, orderEvent.getEntryPrice());
        sqliteStatement.bindText(6, orderEvent.getMargin());
        // Only leverage is bound as a long; every other value, including numeric-looking ones, is
        // stored as text.
        sqliteStatement.bindLong(7, orderEvent.getLeverage());
        sqliteStatement.bindText(8, orderEvent.getState());
        sqliteStatement.bindText(9, orderEvent.getMarkPrice());
        sqliteStatement.bindText(10, orderEvent.getUnrealizedPnl());
        sqliteStatement.bindText(11, orderEvent.getRoe());
        sqliteStatement.bindText(12, orderEvent.getSettleAssetId());
        sqliteStatement.bindText(13, orderEvent.getOpenPayAmount());
        sqliteStatement.bindText(14, orderEvent.getOpenPayAssetId());
        // Optional fields at 15, 16, 17, 22 and 23 become SQL NULL when the event lacks them. The
        // remaining fields are bound without a null check.
        String takeProfitPrice = orderEvent.getTakeProfitPrice();
        if (takeProfitPrice == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindText(15, takeProfitPrice);
        }
        String stopLossPrice = orderEvent.getStopLossPrice();
        if (stopLossPrice == null) {
            sqliteStatement.bindNull(16);
        } else {
            sqliteStatement.bindText(16, stopLossPrice);
        }
        String liquidationPrice = orderEvent.getLiquidationPrice();
        if (liquidationPrice == null) {
            sqliteStatement.bindNull(17);
        } else {
            sqliteStatement.bindText(17, liquidationPrice);
        }
        sqliteStatement.bindText(18, orderEvent.getBotId());
        sqliteStatement.bindText(19, orderEvent.getWalletId());
        sqliteStatement.bindText(20, orderEvent.getCreatedAt());
        sqliteStatement.bindText(21, orderEvent.getUpdatedAt());
        String fundingAmount = orderEvent.getFundingAmount();
        if (fundingAmount == null) {
            sqliteStatement.bindNull(22);
        } else {
            sqliteStatement.bindText(22, fundingAmount);
        }
        String estimatedCloseFee = orderEvent.getEstimatedCloseFee();
        if (estimatedCloseFee == null) {
            sqliteStatement.bindNull(23);
        } else {
            sqliteStatement.bindText(23, estimatedCloseFee);
        }
    }

    public PositionInsertIgnoreAdapter(int i) {
    }
}
