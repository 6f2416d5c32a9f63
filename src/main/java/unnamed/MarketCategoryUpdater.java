/*
 * Room adapter that updates the market_categories row found by coin id and category, with no
 * conflict clause.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MarketCategoryUpdater extends androidx.room.EntityDeleteOrUpdateAdapter<MarketCategoryRelation> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, MarketCategoryRelation relation) {
        // The SET values and the WHERE key both come from the same relation, so the statement
        // matches on the row's values and keeps them.
        statement.bindText(1, relation.getCoinId());
        statement.bindLong(2, relation.getCategory());
        statement.bindText(3, relation.getCoinId());
        statement.bindLong(4, relation.getCategory());
    }

    @Override
    public final String createQuery() {
        return "UPDATE `market_categories` SET `coin_id` = ?,`category` = ? WHERE `coin_id` = ? AND `category` = ?";
    }
}
