/*
 * Room adapter that deletes the single market_categories row matching both coin id and category.
 * Bind puts the relation's coin id in placeholder 1 and its category in placeholder 2.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MarketCategoryDeleter extends androidx.room.EntityDeleteOrUpdateAdapter<MarketCategoryRelation> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, MarketCategoryRelation relation) {
        statement.bindText(1, relation.getCoinId());
        statement.bindLong(2, relation.getCategory());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `market_categories` WHERE `coin_id` = ? AND `category` = ?";
    }
}
