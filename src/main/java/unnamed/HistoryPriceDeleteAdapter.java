/*
 * Deletes one history_prices row per entity, matched on its coin_id and type pair, which are bound
 * in that order to the two placeholders.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class HistoryPriceDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public HistoryPriceDeleteAdapter() {
   }

   @Override
   public void bind(SQLiteStatement statement, Object o) {
      HistoryPrice entity = (HistoryPrice) o;
      statement.bindText(1, entity.getCoinId());
      statement.bindText(2, entity.getType());
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `history_prices` WHERE `coin_id` = ? AND `type` = ?";
   }

   public HistoryPriceDeleteAdapter(int i) {
   }
}
