/*
 * Room insert adapter for perps_orders using INSERT OR REPLACE. When the order_id already exists,
 * SQLite deletes the old row and stores the new one, so the latest values always win.
 */
package unnamed;

public final class PerpsOrderInsertAdapter extends androidx.room.EntityInsertAdapter {
   public PerpsOrderInsertAdapter() {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      // The entity must be a PerpsOrder, or the cast throws ClassCastException.
      PerpsOrder order = (PerpsOrder) entity;
      statement.bindText(1, order.getOrderId());
      statement.bindText(2, order.getPositionId());
      statement.bindText(3, order.getMarketId());
      statement.bindText(4, order.getSide());
      statement.bindText(5, order.getOrderType());
      statement.bindText(6, order.getStatus());
      // Leverage is the only column bound as an integer. Every other column is bound as text.
      statement.bindLong(7, order.getLeverage());
      statement.bindText(8, order.getQuantity());
      statement.bindText(9, order.getPayAmount());
      statement.bindText(10, order.getMarginAmount());
      statement.bindText(11, order.getFeeAmount());
      statement.bindText(12, order.getEntryPrice());
      statement.bindText(13, order.getClosePrice());
      statement.bindText(14, order.getRealizedPnl());
      statement.bindText(15, order.getRoe());
      statement.bindText(16, order.getNetRealizedPnl());
      statement.bindText(17, order.getNetRoe());
      statement.bindText(18, order.getProfitShareAmount());
      // Close reason and trigger price are the only fields checked for null, and each gets an
      // explicit SQL NULL.
      String closeReason = order.getCloseReason();
      if (closeReason == null) {
         statement.bindNull(19);
      } else {
         statement.bindText(19, closeReason);
      }

      String triggerPrice = order.getTriggerPrice();
      if (triggerPrice == null) {
         statement.bindNull(20);
      } else {
         statement.bindText(20, triggerPrice);
      }

      statement.bindText(21, order.getCreatedAt());
      statement.bindText(22, order.getUpdatedAt());
   }

   @Override
   public final String createQuery() {
      // The column list must follow bind indices 1 to 22 in the same order. On a conflict the
      // whole old row is dropped, not merged.
      return "INSERT OR REPLACE INTO `perps_orders` (`order_id`,`position_id`,`market_id`,`side`,`order_type`,`status`,`leverage`,`quantity`,`pay_amount`,`margin_amount`,`fee_amount`,`entry_price`,`close_price`,`realized_pnl`,`roe`,`net_realized_pnl`,`net_roe`,`profit_share_amount`,`close_reason`,`trigger_price`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Ignores its argument, just like the no-argument constructor.
    */
   public PerpsOrderInsertAdapter(int unused) {}
}
